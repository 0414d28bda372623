/*
 * Binds one PendingBonusTO to a bonus progress row: title, amount line, current and target points,
 * a percentage progress bar, a countdown and a result box. setDataFromObject fills the texts
 * through helpers that pick localized strings. It then calls updateItemForState, which changes
 * alpha, visibility and the bar drawable by bonus state. A click on the question icon fires a
 * BonusQuestionClickedEvent, the event that PendingBonusesActiveLVHolder.onEvent handles.
 */
package com.fenvetro.dxmobile.cosmos.ui.bonus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.BonusQuestionClickedEvent;
import com.fenvetro.dxmobile.markets.api.sm.BonusStateEnum;
import com.fenvetro.dxmobile.markets.api.sm.ManualBonusReasonEnum;
import com.fenvetro.dxmobile.markets.api.sm.PendingBonusTO;
import com.fenvetro.dxmobile.markets.model.util.PriceUtils;
import com.fullstory.FS;
import com.ralmetro.android.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class PendingBonusesItemViewHolder extends GenericViewHolder<PendingBonusTO> {

    /**
     * Milliseconds in one day (24 × 60 × 60 × 1000). Used to split the time left into whole days
     * and a remainder.
     */
    private static final int MS_IN_DAY = 86400000;

    /**
     * Codes matched with equals against the string bonusType in getBonusTitle.
     */
    private static final String PENDING_BONUS_TYPE = "0";
    private static final String SMS_BONUS_TYPE = "1";
    private static final String FD_BONUS_TYPE = "2";
    private static final String COMPLIANCE_BONUS_TYPE = "3";

    private final LinearLayout progressBonusContainer;
    private final ImageView bonusQuestion;
    private final TextView title;
    private final TextView info;

    private final TextView currentPoints;
    private final TextView pointsDesc;
    private final TextView targetPoints;
    private final ProgressBar progressBar;

    private final View expirationContainer;
    private final TextView expiration;

    private final View infoContainer;
    private final TextView infoTitle;
    private final TextView infoDesc;

    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat DATE_FORMAT_IN_DAYS = new SimpleDateFormat("'d': HH'h': mm'm'");

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    @Override
    public void setDataFromObject(PendingBonusTO data) {
        title.setText(getBonusTitle(data.getBonusType(), data.getBonusReason()));
        info.setText(getBonusInfo(data.getState(), data.getAmount()));

        currentPoints.setText(Integer.toString(data.getCurrentPointsAmount()));

        targetPoints.setText(Integer.toString(data.getTargetAmountOfPoints()));
        // Percentage of the target, truncated: 37 of 150 points gives 24.67, so 24. If the target
        // is zero, the double division gives infinity, or NaN when current is also zero. The cast
        // turns these into Integer.MAX_VALUE or 0.
        progressBar.setProgress((int) (data.getCurrentPointsAmount() * 100.0 / data.getTargetAmountOfPoints()));

        expiration.setText(getExpirationDate(data.getExpirationTime()));

        updateItemForState(data.getState(), data.getAmount());
    }

    public PendingBonusesItemViewHolder(Context context, View root, UIEventListener listener)
    {
        super(context, root, listener);

        progressBonusContainer = (LinearLayout) root.findViewById(R.id.po);
        bonusQuestion = (ImageView) root.findViewById(R.id.qo);
        title = (TextView) root.findViewById(R.id.ro);
        info = (TextView) root.findViewById(R.id.go);

        currentPoints = (TextView) root.findViewById(R.id.ko);
        pointsDesc = (TextView) root.findViewById(R.id.mo);
        targetPoints = (TextView) root.findViewById(R.id.no);
        progressBar = (ProgressBar) root.findViewById(R.id.oo);

        expirationContainer = root.findViewById(R.id.eo);
        expiration = (TextView) root.findViewById(R.id.fo);

        infoContainer = root.findViewById(R.id.ho);
        infoTitle = (TextView) root.findViewById(R.id.jo);
        infoDesc = (TextView) root.findViewById(R.id.io);

        bonusQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPerformer().fireEvent(new BonusQuestionClickedEvent(this));
            }
        });
    }

    /**
     * Only IN_PROGRESS and NOT_STARTED bonuses show an amount, built as the currency symbol
     * followed by the whole amount: a $ symbol and 50 give $50 inside the X6 text. Every other
     * state gets an empty string.
     */
    private String getBonusInfo(BonusStateEnum bonusState, int bonusAmount) {
        if (bonusState == BonusStateEnum.IN_PROGRESS || bonusState == BonusStateEnum.NOT_STARTED) {
            return getApp().getLocalizationManager().getFormattedTextForKey(R.string.X6,
                    PriceUtils.getCurrencySymbol(getApp().getAccount()) + bonusAmount);
        } else {
            return "";
        }
    }

    /**
     * The bonus type wins when it is non-empty and equals one of the four codes. A null, empty or
     * unknown type such as "7" falls through to the reason checks. FD_BONUS_TYPE and the
     * FIRST_DEPOSIT reason both give the QG text.
     */
    private String getBonusTitle(String bonusType, ManualBonusReasonEnum bonusReason) {
        if (!TextUtils.isEmpty(bonusType)) {
            if (bonusType.equals(PENDING_BONUS_TYPE)) {
                return getApp().getLocalizationManager().getText(R.string.rq);
            }

            if (bonusType.equals(SMS_BONUS_TYPE)) {
                return getApp().getLocalizationManager().getText(R.string.u70);
            }

            if (bonusType.equals(COMPLIANCE_BONUS_TYPE)) {
                return getApp().getLocalizationManager().getText(R.string.Ub);
            }

            if (bonusType.equals(FD_BONUS_TYPE)) {
                return getApp().getLocalizationManager().getText(R.string.QG);
            }
        }

        // bonusReason is dereferenced here, so it must be non-null whenever the type did not
        // match. Any reason not listed gets the OG text.
        if (bonusReason.equals(ManualBonusReasonEnum.ADDITIONAL_BONUS_FOR_FD)) {
            return getApp().getLocalizationManager().getText(R.string.PG);
        } else if (bonusReason.equals(ManualBonusReasonEnum.FIRST_DEPOSIT)) {
            return getApp().getLocalizationManager().getText(R.string.QG);
        } else if (bonusReason.equals(ManualBonusReasonEnum.REBATE)) {
            return getApp().getLocalizationManager().getText(R.string.RG);
        } else if (bonusReason.equals(ManualBonusReasonEnum.REFER_A_FRIEND)) {
            return getApp().getLocalizationManager().getText(R.string.SG);
        } else if (bonusReason.equals(ManualBonusReasonEnum.VERIFIED_POR)) {
            return getApp().getLocalizationManager().getText(R.string.Kj0);
        } else if (bonusReason.equals(ManualBonusReasonEnum.VERIFIED_POI)) {
            return getApp().getLocalizationManager().getText(R.string.Jj0);
        } else if (bonusReason.equals(ManualBonusReasonEnum.QUIZ_ASIC_BONUS)) {
            return getApp().getLocalizationManager().getText(R.string.fX);
        } else {
            return getApp().getLocalizationManager().getText(R.string.OG);
        }
    }

    /**
     * Builds a days, hours and minutes text for the gap between now and expirationTime. Math.abs
     * treats past and future times alike, so an expiry already passed shows how long ago it was.
     * Example: 192,600,000 ms is 2 days with 19,800,000 ms left, giving 02 then d: 05h: 30m. The
     * result, 02d: 05h: 30m, fills the T6 text.
     */
    private String getExpirationDate(long expirationTime) {
        final DateFormat outFormatInDay = DATE_FORMAT_IN_DAYS;
        // The remainder is a duration but is formatted as a moment after the epoch. In GMT that
        // moment's hours and minutes equal the duration's; a local zone would shift them.
        outFormatInDay.setTimeZone(TimeZone.getTimeZone("GMT"));
        final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        final long expirationAfter = Math.abs(calendar.getTimeInMillis() - expirationTime);

        final StringBuilder textBuilder = new StringBuilder();
        final long days = expirationAfter / MS_IN_DAY;
        // Days below 10 get one leading zero, so 2 becomes 02 while 12 stays 12. Larger counts are
        // printed in full.
        textBuilder.append(days >= 10 ? "" : "0").append(days);
        String time = outFormatInDay.format(new Date(expirationAfter % MS_IN_DAY));
        textBuilder.append(time);

        return getApp().getLocalizationManager().getFormattedTextForKey(R.string.T6,
                textBuilder.toString());
    }

    /**
     * Makes no change for IN_PROGRESS. NOT_STARTED rows get the r1 background and half alpha on
     * the icon, texts and bar. The three final states hide the question icon, amount line and
     * countdown, and show the info box.
     */
    private void updateItemForState(BonusStateEnum bonusState, int bonusAmount) {
        if (bonusState == BonusStateEnum.NOT_STARTED) {
            progressBonusContainer.setBackgroundColor(getContext().getResources().getColor(R.color.r1));
            bonusQuestion.setAlpha(0.5f);
            title.setAlpha(0.5f);
            info.setAlpha(0.5f);
            currentPoints.setAlpha(0.5f);
            pointsDesc.setAlpha(0.5f);
            targetPoints.setAlpha(0.5f);
            progressBar.setAlpha(0.5f);
            expiration.setAlpha(0.5f);
        } else if (bonusState == BonusStateEnum.COMPLETE || bonusState == BonusStateEnum.EXPIRED
                || bonusState == BonusStateEnum.LOST)
        {
            bonusQuestion.setVisibility(View.GONE);
            info.setVisibility(View.GONE);
            expirationContainer.setVisibility(View.GONE);
            infoContainer.setVisibility(View.VISIBLE);
            // LOST and EXPIRED share the Ae drawable and hide infoTitle; they differ only in the
            // description text. COMPLETE shows infoTitle, the earned amount in the Y6 text and the
            // Be drawable.
            if (bonusState == BonusStateEnum.LOST) {
                infoTitle.setVisibility(View.GONE);
                infoDesc.setText(getApp().getLocalizationManager().getText(R.string.V6));
                progressBar.setProgressDrawable(FS.Resources_getDrawable(getContext().getResources(),
                        R.drawable.Ae));
            } else if (bonusState == BonusStateEnum.COMPLETE) {
                infoTitle.setVisibility(View.VISIBLE);
                infoDesc.setText(getApp().getLocalizationManager().getFormattedTextForKey(R.string.Y6,
                        PriceUtils.getCurrencySymbol(getApp().getAccount()) + bonusAmount));
                progressBar.setProgressDrawable(FS.Resources_getDrawable(getContext().getResources(),
                        R.drawable.Be));
            } else {
                infoTitle.setVisibility(View.GONE);
                infoDesc.setText(getApp().getLocalizationManager().getText(R.string.S6));
                progressBar.setProgressDrawable(FS.Resources_getDrawable(getContext().getResources(),
                        R.drawable.Ae));
            }
        }
    }
}
