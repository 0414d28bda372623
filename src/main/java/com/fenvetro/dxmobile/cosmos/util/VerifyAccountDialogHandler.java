/*
 * Shows a verification prompt built from a VerificationCheckType and routes the user's choice.
 * showVerificationPopup reads the cached user info, returns false while partial registration is
 * required, and otherwise computes the combined ID and residence bonus before building the dialog
 * in showDialog. The positive button opens credit card verification or document upload, depending
 * on the state machine banner action. When the current credentials are demo, it requests a switch
 * to a real account first. Negative clicks and cancels both go to the optional
 * DialogClickListener, and analytics events are logged on show and on each button.
 */
package com.fenvetro.dxmobile.cosmos.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum;
import com.fenvetro.dxmobile.cosmos.common.creditcard.event.OpenCreditCardVerificationEvent;
import com.fenvetro.dxmobile.cosmos.common.docs.event.OpenUploadDocumentEvent;
import com.fenvetro.dxmobile.cosmos.common.entity.BonusType;
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils;
import com.fenvetro.dxmobile.cosmos.dialogs.DialogHandler;
import com.fenvetro.dxmobile.cosmos.dialogs.enums.DialogType;
import com.fenvetro.dxmobile.cosmos.dialogs.interfaces.DialogClickListener;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.SwitchAccountRequestedEvent;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.api.struct.MapTO;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.analytics.utils.OldKibanaEventUtilKt;
import ua.ralnorex.cosmos.ui.myaccounts.verification.VerificationCheckType;

public class VerifyAccountDialogHandler extends DialogHandler {

    /**
     * Optional; while null, negative and cancel outcomes go unreported.
     */
    private DialogClickListener dialogClickListener;
    /**
     * Dialog from the latest showDialog call; null until one is created.
     */
    private AlertDialog currentDialog;

    public VerifyAccountDialogHandler(Context context) {
        super(context);
    }

    /**
     * Logs an analytics category event under a fixed category string, with the given action and
     * label resources.
     */
    private void sendEvent(int actionName, int labelId) {
        getApp().getVendorFactory().getBaseAnalyticsManager().logEvent(OldKibanaEventUtilKt.createCategoryEvent(R.string.JN, actionName, labelId, null));
    }

    @Override
    public AlertDialog getCurrentDialog() {
        return currentDialog;
    }

    @Override
    public void setDialogListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    public boolean showVerificationPopup(VerificationCheckType verificationCheckType) {
        UserInfoResponse userInfo = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo();
        MapTO bonusConfig = userInfo.getBonusMap().getBonusConfiguration();
        boolean isPartialRegistrationRequired = userInfo.isPartialRegistrationRequired();
        // No popup is shown while partial registration is required
        boolean showBonusInfo = !isPartialRegistrationRequired;
        if (showBonusInfo) {
            AccountTO account = getApp().getAccount();
            // Both bonus types must be active for an amount to be computed; otherwise bonusAmount
            // stays 0 and the literal "0" is passed on.
            boolean isIdAndResidenceBonusesConfigured = BonusUtils.isBonusActive(bonusConfig, BonusType.VERIFIED_ID_BONUS) &&
                    BonusUtils.isBonusActive(bonusConfig, BonusType.VERIFIED_RESIDENCE_BONUS);
            double bonusAmount = 0;
            if (isIdAndResidenceBonusesConfigured) {
                double idVerificationBonus = CosmosUtils.cashConverter(BonusUtils.getBonusAmount(bonusConfig, BonusType.VERIFIED_ID_BONUS));
                double residenceVerificationBonus = CosmosUtils.cashConverter(BonusUtils.getBonusAmount(bonusConfig, BonusType.VERIFIED_RESIDENCE_BONUS));
                // Example: converted amounts 10.0 and 15.0 give 25.0, and String.valueOf turns
                // that into "25.0" for LongDecimal.parse.
                bonusAmount = idVerificationBonus + residenceVerificationBonus;
            }
            // The bonus wording is used only when both bonuses are active and the compliance stage
            // is not 1. True is returned even if showDialog skips the dialog because the activity
            // is finishing.
            showDialog(verificationCheckType, isIdAndResidenceBonusesConfigured && userInfo.getComplianceStage() != 1,
                    isIdAndResidenceBonusesConfigured ? account.formatCurrency(LongDecimal.parse(String.valueOf(bonusAmount))) : "0");
            return true;
        }
        return false;
    }

    private void showDialog(VerificationCheckType type, boolean isBonusDialog, String bonusAmount) {
        // getContext is cast to Activity, so it must be one; nothing is logged or shown while that
        // activity is finishing.
        if (!((Activity) getContext()).isFinishing()) {
            sendEvent(type.getVerifyAccountDialogSubCategory(), R.string.z2);
            MaterialAlertDialogBuilder verifyAccountDialogBuilder = new MaterialAlertDialogBuilder(getContext())
                    .setTitle(getApp().getLocalizationManager().getText(type.getTitleTextId()));
            // Bonus dialogs format the message with bonusAmount; otherwise the plain text for the
            // non-bonus message id is used.
            currentDialog = verifyAccountDialogBuilder
                    .setMessage(isBonusDialog ? getApp().getLocalizationManager().getFormattedTextForKey(type.getMessageTextId(isBonusDialog), bonusAmount)
                            : getApp().getLocalizationManager().getText(type.getMessageTextId(isBonusDialog)))
                    .setPositiveButton(getApp().getLocalizationManager().getText(type.getPositiveBtnTextId()), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface verifyAccountDialog, int which) {
                            sendEvent(type.getVerifyAccountDialogSubCategory(), R.string.x2);
                            AbstractUIEvent event;
                            // User info is read again at click time, so the banner action is taken
                            // as it is when the button is pressed.
                            if (UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo().getStateMachine().getBannerAction().getAction() ==
                                    StateMachineActionEnum.CREDIT_CARD_VERIFY) {
                                // Here "this" is the anonymous OnClickListener, so the listener
                                // rather than the handler becomes the event source.
                                event = new OpenCreditCardVerificationEvent(this);
                            } else {
                                event = new OpenUploadDocumentEvent(this);
                            }
                            // For demo accounts the chosen event is stored with
                            // setPostSwitchAccountEvent, and a SwitchAccountRequestedEvent forcing
                            // REAL is dispatched in its place.
                            if (getApp().getLoginInfo().getCurrentCredentials().getAccountType().equals(AccountTypeEnum.DEMO_ACCOUNT)) {
                                getApp().setPostSwitchAccountEvent(event);
                                event = new SwitchAccountRequestedEvent(this, SwitchAccountRequestedEvent.ForceSwitchAction.REAL);
                            }
                            getEventDispatcher().onEvent(event);
                        }
                    })
                    .setNegativeButton(getApp().getLocalizationManager().getText(R.string.Lc), (verifyAccountDialog, which) -> {
                        sendEvent(type.getVerifyAccountDialogSubCategory(), R.string.X1);
                        // The dialog is dismissed before the listener is told.
                        verifyAccountDialog.dismiss();
                        if (dialogClickListener != null) {
                            dialogClickListener.onNegativeButtonClicked(verifyAccountDialog, DialogType.VERIFY_ACCOUNT);
                        }
                    })
                    .create();
            // A cancel is reported to the listener as a negative click, but no analytics event is
            // logged for it.
            currentDialog.setOnCancelListener(dialogInterface -> {
                if (dialogClickListener != null) {
                    dialogClickListener.onNegativeButtonClicked(dialogInterface, DialogType.VERIFY_ACCOUNT);
                }
            });
            currentDialog.show();
        }
    }
}
