/*
 * shows a rate-the-app prompt with three buttons, but only when the message displayer allows
 * dialogs, the "rate.us.enabled" feature is on, the display-time resolver allows it and, for
 * AFTER_LOGIN, the account passes an equity check. The resolver is created only in onRegistered,
 * so registration has to happen before showRateUsDialog is called. The dialog type picks the
 * message text and the reason logged with the display event. Showing the dialog records the
 * display time and logs a display event. Every button postpones the next display by its own delay
 * and logs a click event.
 */
package com.fenvetro.dxmobile.cosmos.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.client.ui.misc.MessageDisplayer;
import com.fenvetro.dxmobile.cosmos.dialogs.interfaces.DialogClickListener;
import com.fenvetro.dxmobile.cosmos.dialogs.rateus.RateAppDisplayTimeResolver;
import com.fenvetro.dxmobile.cosmos.dialogs.rateus.RateUsDialogType;
import com.fenvetro.mobtr.api.LongDecimal;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager;
import ua.ralnorex.cosmos.analytics.utils.OldKibanaEventUtilKt;
import ua.gartevan.cosmos.utils.DataHolderHelper;

public class RateUsDialogHandler extends DialogHandler {

    /**
     * the dialog from the last successful showRateUsDialog call, returned by getCurrentDialog; it
     * is left unchanged when a call returns false.
     */
    private AlertDialog dialog;
    /**
     * null until onRegistered runs; the allowed check and all three button listeners read it.
     */
    private RateAppDisplayTimeResolver displayTimeResolver;
    /**
     * Koin's Lazy resolves the analytics manager on the first getValue call, which is when the
     * first event is sent.
     */
    private final Lazy<BaseAnalyticsManager> baseAnalyticsManager = KoinJavaComponent.inject(BaseAnalyticsManager.class);

    public RateUsDialogHandler(Context context) {
        super(context);
    }

    /**
     * the title is the same for every type; only the message changes, through resolveMessage.
     */
    private View createCustomDialogView(RateUsDialogType dialogType) {
        View content = LayoutInflater.from(getContext()).inflate(R.layout.He, null);
        TextView dialogTitle = content.findViewById(R.id.tr);
        TextView dialogMessage = content.findViewById(R.id.sr);
        dialogTitle.setText(R.string.OX);
        dialogMessage.setText(resolveMessage(dialogType));
        return content;
    }

    /**
     * a single entry made by formatting a string resource with the type's reason text, sent as the
     * custom fields of the display event.
     */
    private List<String> getCustomFields(RateUsDialogType dialogType) {
        List<String> customFields = new ArrayList<>();
        customFields.add(getContext().getString(R.string.H9, resolveReason(dialogType)));
        return customFields;
    }

    /**
     * neutral button: postpones by the resolver's no-thanks delay, then logs the click.
     */
    private DialogInterface.OnClickListener newNoThanksButtonClickListener() {
        return (dialog, which) -> {
            displayTimeResolver.postponeDisplay(displayTimeResolver.getNoThanksDelay());
            sendClickEvent(R.string.G1);
        };
    }

    /**
     * positive button: opens the link first, then postpones and logs the click.
     */
    private DialogInterface.OnClickListener newRateUsButtonClickListener() {
        return (dialog, which) -> {
            openRateUsLink();
            // once rated, the dialog is postponed as far as possible
            displayTimeResolver.postponeDisplay(Integer.MAX_VALUE);
            sendClickEvent(R.string.J1);
        };
    }

    /**
     * negative button: postpones by the resolver's remind-me-later delay, then logs the click.
     */
    private DialogInterface.OnClickListener newRemindMeLaterButtonClickListener() {
        return (dialog, which) -> {
            displayTimeResolver.postponeDisplay(displayTimeResolver.getRemindMeLaterDelay());
            sendClickEvent(R.string.K1);
        };
    }

    /**
     * the URL is a string resource formatted with this app's package name, opened with an
     * ACTION_VIEW intent so the system picks the app that handles it.
     */
    private void openRateUsLink() {
        String url = getContext().getString(R.string.bF, getContext().getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        getContext().startActivity(intent);
    }

    /**
     * the checks run in order and the first failure returns false, so the account is read only for
     * AFTER_LOGIN and only after the flag and display time pass. Both amounts become doubles and
     * are compared strictly: equity 1000 against cash 1000 gives false, equity 1000.01 gives true.
     */
    private boolean rateUsDialogAllowed(RateUsDialogType dialogType) {
        if (!DataHolderHelper.Companion.getOrCreatePropertiesDataHolder(getApp()).isFeatureEnabled("rate.us.enabled")) return false;
        if (!displayTimeResolver.isDisplayAllowed()) return false;
        // after login the dialog is only shown when equity exceeds cash
        if (dialogType == RateUsDialogType.AFTER_LOGIN) {
            AccountTO account = getApp().getAccount();
            double equity = LongDecimal.toDouble(account.getEquity());
            double balance = LongDecimal.toDouble(account.getCash());
            return equity > balance;
        }
        return true;
    }


    /**
     * MANUAL_POSITION_CLOSE and TAKE_PROFIT_POSITION_CLOSE each have their own message; every
     * other type, AFTER_LOGIN included, gets the default.
     */
    private int resolveMessage(RateUsDialogType dialogType) {
        switch (dialogType) {
            case MANUAL_POSITION_CLOSE:
                return R.string.QX;
            case TAKE_PROFIT_POSITION_CLOSE:
                return R.string.RX;
            default:
                return R.string.PX;
        }
    }

    /**
     * the same three-way mapping as resolveMessage, but it returns resolved text for the analytics
     * field instead of a resource ID.
     */
    private String resolveReason(RateUsDialogType dialogType) {
        switch (dialogType) {
            case MANUAL_POSITION_CLOSE:
                return getContext().getString(R.string.cq);
            case TAKE_PROFIT_POSITION_CLOSE:
                return getContext().getString(R.string.eq);
            default:
                return getContext().getString(R.string.dq);
        }
    }

    /**
     * the action resource tells which button was pressed; the first two resource arguments match
     * those in sendDisplayEvent.
     */
    private void sendClickEvent(int action) {
        baseAnalyticsManager.getValue().trackEvent(OldKibanaEventUtilKt.createCategoryEventWithoutFields(R.string.Q10, R.string.cY, action));
    }

    private void sendDisplayEvent(RateUsDialogType dialogType) {
        baseAnalyticsManager.getValue().trackEvent(OldKibanaEventUtilKt.createCategoryEvent(R.string.Q10, R.string.cY, R.string.z2, getCustomFields(dialogType)));
    }

    @Override
    public AlertDialog getCurrentDialog() {
        return dialog;
    }

    @Override
    public void onRegistered(DialogManager manager) {
        // the only place the resolver is set, built from the manager's application.
        displayTimeResolver = new RateAppDisplayTimeResolver(manager.getApplication());
    }

    @Override
    public void setDialogListener(DialogClickListener listener) {

    }

    /**
     * returns true once the dialog is built and shown, and false when either check fails. Outside
     * touches and cancelling are disabled, so the user leaves through one of the three buttons,
     * and each of them postpones the next display.
     */
    public boolean showRateUsDialog(RateUsDialogType dialogType) {
        if (MessageDisplayer.isDisplayAllowed(getContext()) && rateUsDialogAllowed(dialogType)) {
            dialog = getApp().getVendorFactory()
                    .newDefaultMessageDisplayer(getContext())
                    .getDialogBuilder()
                    .setCustomDialogView(createCustomDialogView(dialogType))
                    .setPositiveButtonMessage(R.string.bY)
                    .setPositiveButtonClickHandler(newRateUsButtonClickListener())
                    .setNegativeButtonMessage(R.string.ZX)
                    .setNegativeButtonClickHandler(newRemindMeLaterButtonClickListener())
                    .setNeutralButtonMessage(R.string.aY)
                    .setNeutralButtonClickHandler(newNoThanksButtonClickListener())
                    .setHideTouchOutside(false)
                    .setCancelable(false).build();
            // the display time and display event are recorded when the dialog actually appears,
            // not when it is built, which is why the listener is set before show().
            dialog.setOnShowListener(d -> {
                        displayTimeResolver.updateLastDisplayTime();
                        sendDisplayEvent(dialogType);
                    });
            dialog.show();
            return true;
        }
        return false;
    }

}
