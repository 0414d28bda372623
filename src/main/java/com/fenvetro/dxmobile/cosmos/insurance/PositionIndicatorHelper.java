/*
 * Chooses and wires the insurance status icon for a trading position. updateView reads the
 * position's insurance timing and hides the icon when both expiry fields are zero. Otherwise it
 * maps the remaining time to a State, which picks the drawable and the click handler. Tapping an
 * active icon opens a message dialog whose text counts down the remaining time; tapping an expired
 * icon opens the same layout showing when the insurance expired. Every inflation and dialog uses
 * the stored application and context.
 */
package com.fenvetro.dxmobile.cosmos.insurance;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.client.util.InsuranceUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fullstory.FS;
import com.ralmetro.android.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PositionIndicatorHelper {

    private final CosmosApplication app;
    private final Context context;

    public PositionIndicatorHelper(CosmosApplication app, Context context) {
        this.app = app;
        this.context = context;
    }

    /**
     * The thresholds apply in order, with time in milliseconds: below 0 is EXPIRED, 0 up to 299999
     * is ATTENTION, and 300000 or more is IN_PROGRESS. For example, 120000 gives ATTENTION and
     * 600000 gives IN_PROGRESS. Exactly 0 also lands in ATTENTION, because the second check runs
     * before the positive check.
     */
    private static State determinePositionTGIndicatorState(PositionTO position) {
        if (position.getInsurance().getTimeToExpiration() < 0L) {
            return State.EXPIRED;
        }

        // less than five minutes left
        if (position.getInsurance().getTimeToExpiration() < 300000L) {
            return State.ATTENTION;
        }

        if (position.getInsurance().getTimeToExpiration() > 0L) {
            return State.IN_PROGRESS;
        }

        return State.NO_GUARD;
    }

    /**
     * Each click inflates a fresh B1 view and builds a new dialog around it, so nothing is reused
     * between taps. The expiry moment is formatted as hours:minutes followed by
     * day/month/two-digit year, in the default locale and time zone, and passed into the lc0 text.
     */
    private View.OnClickListener getExpiredListener(final PositionTO position) {
        return v -> {
            final View customMessageView = LayoutInflater.from(context).inflate(R.layout.B1, null);
            final Dialog dialog = app.getVendorFactory().newDefaultMessageDisplayer(context)
                .showMessage(app.getLocalizationManager().getText(R.string.ic0),
                             null,
                             app.getLocalizationManager().getText(R.string.HN),
                             null,
                             null,
                             null,
                             customMessageView,
                             true);
            final TextView infoTV = customMessageView.findViewById(R.id.J6);
            final String dateFormat = new SimpleDateFormat("HH:mm dd/MM/yy")
                .format(new Date(position.getInsurance().getExpiredDateTime()));
            infoTV.setText(app.getLocalizationManager().getText(R.string.lc0, dateFormat));
            dialog.show();
        };
    }

    /**
     * Builds the same dialog as the expired case, but a CountDownHandler drives the J6 text. It
     * starts from the position's remaining time with a 1000 ms step, and each update formats the
     * remaining time and rewrites the text.
     */
    public View.OnClickListener getCountDownListener(final PositionTO position) {
        return v -> {

            final View customMessageView = LayoutInflater.from(context).inflate(R.layout.B1, null);
            final Dialog dialog = app.getVendorFactory().newDefaultMessageDisplayer(context)
                .showMessage(app.getLocalizationManager().getText(R.string.ic0),
                             null,
                             app.getLocalizationManager().getText(R.string.HN),
                             null,
                             null,
                             null,
                             customMessageView,
                             true);
            final TextView infoTV = customMessageView.findViewById(R.id.J6);
            final CountDownHandler countDownHandler = new CountDownHandler();
            countDownHandler.setListener(remainingTime -> infoTV.setText(app.getLocalizationManager().getText(
                R.string.kc0,
                InsuranceUtils.getRemainingTimeFormatter().format(remainingTime))));
            countDownHandler.startCountDown(position.getInsurance().getTimeToExpiration(), 1000L);
            // Stopping on dismiss ties the countdown to the dialog, so the handler is not left
            // running after the dialog closes.
            dialog.setOnDismissListener(dialog1 -> countDownHandler.stopCountDownTimer());
            dialog.show();
        };
    }

    public void updateView(final ImageView imageView, final PositionTO position) {
        imageView.setVisibility(View.VISIBLE);
        State type = determinePositionTGIndicatorState(position);
        // When both expiry fields are zero, the icon is hidden whatever state was computed above.
        // A zero time with a nonzero expiry date still shows the ATTENTION icon.
        if (isUndefined(position)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            switch (type) {
                case IN_PROGRESS: {
                    FS.Resources_setImageResource(imageView, R.drawable.Kf);
                    imageView.setOnClickListener(getCountDownListener(position));
                    break;
                }
                case ATTENTION: {
                    FS.Resources_setImageResource(imageView, R.drawable.Gf);
                    imageView.setOnClickListener(getCountDownListener(position));
                    break;
                }
                case EXPIRED: {
                    FS.Resources_setImageResource(imageView, R.drawable.If);
                    imageView.setOnClickListener(getExpiredListener(position));
                    break;
                }
                // Any other state hides the icon and leaves the view's previous click listener in
                // place.
                default: {
                    imageView.setVisibility(View.GONE);
                    break;
                }
            }
        }
    }

    private boolean isUndefined(PositionTO positionTO) {
        return positionTO.getInsurance().getExpiredDateTime() == 0
            && positionTO.getInsurance().getTimeToExpiration() == 0;
    }

    private enum State {
        NO_GUARD,
        IN_PROGRESS,
        ATTENTION,
        EXPIRED
    }
}
