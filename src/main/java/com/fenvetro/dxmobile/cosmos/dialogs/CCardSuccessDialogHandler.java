/*
 * Shows the result dialog after a card deposit. Its message, button labels, extra decline button
 * and analytics categories depend on whether verification succeeded and how many successful
 * deposits exist. A count of zero or less is handled like zero in most branches. Its priority is
 * the largest int, and getCurrentDialog exposes the last dialog shown.
 */
package com.fenvetro.dxmobile.cosmos.dialogs;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.localization.LocalizationManager;
import com.fenvetro.dxmobile.cosmos.dialogs.enums.DialogType;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralmetro.android.R;

public class CCardSuccessDialogHandler extends DepositResultDialogHandler {

    private AlertDialog dialog;

    public void show(boolean verificationSuccess, int depositsCount) {
        // Uses the ps title by default.
        show(verificationSuccess, depositsCount, R.string.ps);
    }

    public void show(boolean verificationSuccess, int depositsCount, @StringRes int title) {

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext())
                .setCancelable(false)
                .setTitle(((DXMarketApplication) context.getApplicationContext())
                        .getLocalizationManager()
                        .getText(title))
                .setMessage(getMessage(verificationSuccess, depositsCount));

        // The r80 label is used only for a verified user with no deposits; every other case gets
        // kW.
        int positiveButton = verificationSuccess && depositsCount <= 0 ? R.string.r80 : R.string.kW;
        builder.setPositiveButton(positiveButton, (dialog, id) -> {
            // Traced: zero deposits and verified gives 0; exactly one deposit gives t2 if
            // verified, else n2. Any other case, including two or more deposits, gives n2.
            int sendEventButtonText = depositsCount == 0 && verificationSuccess ? 0 : R.string.n2;
            sendEventButtonText =  depositsCount == 1 ? verificationSuccess ? R.string.t2 : R.string.n2 : sendEventButtonText;
            sendHubEvent(verificationSuccess, depositsCount, sendEventButtonText);
            // An unverified outcome routes the click as VERIFY_ACCOUNT, otherwise as DEFAULT.
            onPositiveBtnClicked(verificationSuccess ? DialogType.DEFAULT : DialogType.VERIFY_ACCOUNT);
        });

        // A decline button exists in every case except a verified user with no deposits.
        if (!verificationSuccess || depositsCount > 0) {
            builder.setNegativeButton(getApp().getLocalizationManager().getText(R.string.Lc),
                    (dialog, id) -> {
                        // Decline always logs as unverified, so its category is ns with zero
                        // deposits and 0 otherwise.
                        sendHubEvent(false, depositsCount, R.string.T1);
                        onNegativeBtnClicked();
                    });
        }

        // show() creates and displays the dialog in one step. The shown event below is logged only
        // afterwards.
        dialog = builder.show();

        sendHubEvent(verificationSuccess, depositsCount, R.string.z2);
    }

    public CCardSuccessDialogHandler(Context context) {
        super(context);
    }

    /**
     * Traced: zero or less gives St if verified, else Tt. With exactly one deposit, the fast-mode
     * flag picks Ut/Vt, otherwise Rt/Tt. Two or more deposits always give Rt.
     */
    private String getMessage(boolean verificationSuccess, int depositsCount) {
        LocalizationManager localizationManager = ((DXMarketApplication) context.getApplicationContext())
                .getLocalizationManager();

        if (depositsCount <= 0) { // 0 - user hasn't done any deposit yet
            if (verificationSuccess) {
                return localizationManager.getText(R.string.St);
            } else {
                return localizationManager.getText(R.string.Tt);
            }
        }

        if (depositsCount == 1) {
            if (getApp().getProperties().isFeatureEnabled("credit_card_verification.fast_mode.enabled")) { // 1 - user has made only one success deposit
                if (verificationSuccess) {
                    return localizationManager.getText(R.string.Ut);
                } else {
                    return localizationManager.getText(R.string.Vt);
                }
            } else {
                if (verificationSuccess) {
                    return localizationManager.getText(R.string.Rt);
                } else {
                    return localizationManager.getText(R.string.Tt);
                }
            }
        }

        return localizationManager.getText(R.string.Rt);
    }

    /**
     * Category for a verified event: os with zero deposits, ms otherwise. For an unverified event:
     * ns with zero deposits, 0 otherwise. The exact check here is "== 0", unlike the "<= 0" used
     * in getMessage.
     */
    private void sendHubEvent(boolean verificationEvent, int numberOfSuccessDeposits, int actionTextId) {
        int categoryTextId;
        if (verificationEvent) {
            categoryTextId = numberOfSuccessDeposits == 0 ? R.string.os : R.string.ms;
        } else {
            categoryTextId = numberOfSuccessDeposits == 0 ? R.string.ns : 0;
        }
        super.sendHubEvent(categoryTextId, actionTextId);
    }

    @Nullable
    @Override
    public AlertDialog getCurrentDialog() {
        return dialog;
    }

    @Override
    public int getPriority() {
        // The largest possible int, so no other priority value ranks above it.
        return Integer.MAX_VALUE;
    }
}
