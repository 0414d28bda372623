/*
 * Shows deposit-related dialogs and reports to analytics what the user does with them. The
 * no-deposit popup picks its message, title and analytics sub-category from the popup type and the
 * user's bonus data. It keeps the shown dialog in currentDialog so the base class can see and
 * dismiss it, and it routes its buttons to a deposit request or to the registered click listener.
 * The other two dialogs go through other displayers and are not kept, so they never count as this
 * handler's active dialog.
 */
package com.fenvetro.dxmobile.cosmos.dialogs;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenFullRegistrationEvent;
import com.fenvetro.dxmobile.cosmos.common.deposit.DepositRequestedEvent;
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils;
import com.fenvetro.dxmobile.cosmos.dialogs.enums.DialogType;
import com.fenvetro.dxmobile.cosmos.dialogs.interfaces.DialogClickListener;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowNoDepositPopupEvent;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionTO;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralmetro.android.R;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager;
import ua.ralnorex.cosmos.analytics.events.GAStateMachineIntermediateDialogEvent;
import ua.ralnorex.cosmos.analytics.utils.OldKibanaEventUtilKt;
import ua.gartevan.cosmos.utils.DataHolderHelper;

public class DepositDialogHandler extends DialogHandler {

    private final Lazy<BaseAnalyticsManager> baseAnalyticsManager = KoinJavaComponent.inject(BaseAnalyticsManager.class);
    private DialogClickListener dialogClickListener;
    /**
     * Set only by showNoDepositPopup, so getCurrentDialog and haveActiveDialog reflect only that
     * popup.
     */
    private AlertDialog currentDialog;

    public DepositDialogHandler(Context context) {
        super(context);
    }

    /**
     * Every event uses the same category label with no extra fields; only the sub-category and
     * action vary per call.
     */
    private void sendEvent(int subCategoryLabelId, int actionLabelId) {
        baseAnalyticsManager.getValue().trackEvent(OldKibanaEventUtilKt.createCategoryEventWithoutFields(R.string.JN, subCategoryLabelId, actionLabelId));
    }

    @Override
    public AlertDialog getCurrentDialog() {
        return currentDialog;
    }

    @Override
    public void setDialogListener(DialogClickListener listener) {
        this.dialogClickListener = listener;
    }

    public void showDepositForbiddenDialog() {
        String title = getApp().getLocalizationManager().getText(R.string.at);
        String message;
        String supportEmail = getApp().getLocalizationManager().getSupportEmail();
        // With a known support email the message is formatted with it; otherwise a fixed text
        // without an address is used.
        if (supportEmail != null) {
            message = getApp().getLocalizationManager().getFormattedTextForKey(R.string.bt, supportEmail);
        } else {
            message = getApp().getLocalizationManager().getText(R.string.T2);
        }
        getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(title, message);
    }

    /**
     * Shows the "more funds required" dialog for the given state machine action and reports it to analytics.
     *
     * @param action state machine action the dialog is shown for
     */
    public void showMoreFundsRequiredForAction(StateMachineActionTO action) {
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(getContext());
        // The negative button has no listener, so clicking it only closes the dialog.
        dialogBuilder
                .setMessage(R.string.mJ)
                .setPositiveButton(
                        getApp().getLocalizationManager().getText(R.string.Ko0),
                        (dialog, i) -> {
                            getEventDispatcher().onEvent(new OpenFullRegistrationEvent(this, false, true));
                        }
                )
                .setNegativeButton(
                        getApp().getLocalizationManager().getText(R.string.YL),
                        null
                );
        baseAnalyticsManager.getValue().trackEvent(new GAStateMachineIntermediateDialogEvent(action));
        // Shown through the fullscreen chart data holder as a blocker, not through DialogManager,
        // so currentDialog is not touched.
        DataHolderHelper.Companion.getOrCreateFullscreenChartDataHolder(getApp()).showAndRegisterAsBlocker(dialogBuilder.create(), null);
    }

    public void showNoDepositPopup(ShowNoDepositPopupEvent.PopupType type) {
        // Demo accounts never get this popup; the method does nothing for them.
        if (!getApp().getLoginInfo().getCurrentCredentials().getAccountType().equals(AccountTypeEnum.DEMO_ACCOUNT)) {
            // An earlier popup is dismissed before anything else, even when the method then
            // returns at the missing-message check.
            if (currentDialog != null && currentDialog.isShowing()) {
                currentDialog.dismiss();
            }
            UserInfoResponse userInfoResponse = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo();
            // The eligibility flag only selects the analytics sub-category; the message choice
            // below depends on the bonus map instead.
            boolean isEligibleForBonus = userInfoResponse.isEligableForBonus();
            String message;
            String title;
            String messageConfirmBtn;
            if (!BonusUtils.isBonusMapEmpty(userInfoResponse)) {
                message = getApp().getLocalizationManager().getText(type.getEligibleMessageTextId());
            } else {
                // -1 marks a type with no plain message, so without bonus data such a type shows
                // nothing.
                if (type.getMessageTextId() == -1) {
                    return;
                } else {
                    message = getApp().getLocalizationManager().getText(type.getMessageTextId());
                }
            }
            if (type.getTitleTextId() == -1) {
                title = null;
            } else {
                title = getApp().getLocalizationManager().getText(type.getTitleTextId());
            }
            messageConfirmBtn = getApp().getLocalizationManager().getText(R.string.es);
            String messageCancelBtn = getApp().getLocalizationManager().getText(R.string.Lc);

            DialogInterface.OnClickListener confirmationListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int i) {
                    dialog.dismiss();
                    sendEvent(type.getNoDepositDialogSubCategory(isEligibleForBonus), R.string.b2);
                    // Inside this anonymous class this is the listener, not the handler, so the
                    // listener becomes the event's source; the flag is true when the bonus map has
                    // entries.
                    getEventDispatcher().onEvent(new DepositRequestedEvent(this, !BonusUtils.isBonusMapEmpty(userInfoResponse)));
                }
            };

            DialogInterface.OnClickListener cancelListener = (dialog, i) -> {
                sendEvent(type.getNoDepositDialogSubCategory(isEligibleForBonus), R.string.Q1);
                dialog.dismiss();
                // The listener comes from registration and may be absent, hence the null check.
                if (dialogClickListener != null) {
                    dialogClickListener.onNegativeButtonClicked(dialog, DialogType.NO_DEPOSIT);
                }
            };

            // The shown event is sent before the dialog is built; confirm and cancel send the same
            // sub-category with their own action labels.
            sendEvent(type.getNoDepositDialogSubCategory(isEligibleForBonus), R.string.z2);
            // The displayer returns the dialog it shows, which becomes currentDialog for later
            // dismissal and active-dialog checks.
            currentDialog = getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(title, message, messageConfirmBtn, messageCancelBtn, confirmationListener, cancelListener, null, true);
        }
    }
}
