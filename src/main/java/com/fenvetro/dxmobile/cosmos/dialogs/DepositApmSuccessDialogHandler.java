/*
 * Shows the result dialog after an alternative-method deposit. On success it shows a three-part
 * HTML message with tappable links and a single HN button. On failure it shows the plain Tt text,
 * a tu button that routes to account verification, and a decline button. Each display and each
 * button click is logged as a hub event, and the dialog's screen name is sent to Firebase.
 */
package com.fenvetro.dxmobile.cosmos.dialogs;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.dialogs.enums.DialogType;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralmetro.android.R;

public class DepositApmSuccessDialogHandler extends DepositResultDialogHandler {

    public DepositApmSuccessDialogHandler(Context context) {
        super(context);
    }

    /**
     * On success, three localized parts are joined with double breaks into HTML, which the caller
     * parses so the spans reach the dialog. On failure the text
     * is Tt.
     */
    private String getMessage(boolean isSuccess) {
        String message;
        if (isSuccess) {
            String rebilling = getApp().getLocalizationManager().getText(R.string.uW);
            String second = getApp().getLocalizationManager().getText(R.string.vW);
            String third = getApp().getLocalizationManager()
                    .getFormattedTextForKey(R.string.wz,
                            getApp().getLinksProvider().getSupportEmail());
            message = rebilling + "<br><br>" + second + "<br><br>" + third;

            return message;
        } else {
            return getApp().getLocalizationManager().getText(R.string.Tt);
        }
    }

    /**
     * Success maps to the HN label, failure to tu.
     */
    private int getPositiveBtnText(boolean verificationSuccess) {
        int btnText;
        if (verificationSuccess) {
            btnText = R.string.HN;
        } else {
            btnText = R.string.tu;
        }

        return btnText;
    }
    /**
     * Maps success to the ns category and failure to os.
     */
    private void sendHubEvent(boolean success, int actionTextId) {
        super.sendHubEvent(success ? R.string.ns : R.string.os, actionTextId);
    }

    @Nullable
    @Override
    public AlertDialog getCurrentDialog() {
        return dialog;
    }

    @Override
    public int getPriority() {
        return Integer.MAX_VALUE;
    }

    /**
     * The shown event and screen name are logged before the dialog is built, so they are sent even
     * if building fails.
     */
    public void show(boolean verificationSuccess) {
        sendHubEvent(verificationSuccess, R.string.z2);
        getApp().getVendorFactory().getAnalyticsManager().getFirebaseAnalyticsBuilder()
                .withName(R.string.L20)
                .setCurrentScreen();

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext())
                .setTitle(getApp().getLocalizationManager().getText(R.string.sW))
                .setMessage(verificationSuccess ? Utils.fromHtml(getMessage(true)) : getMessage(false))
                .setPositiveButton(getApp().getLocalizationManager().getText(getPositiveBtnText(verificationSuccess)), (dialog, id) -> {
                    sendHubEvent(verificationSuccess, R.string.m2);
                    onPositiveBtnClicked(verificationSuccess ? DialogType.DEFAULT : DialogType.VERIFY_ACCOUNT);
                });

        if (!verificationSuccess) {
            builder.setNegativeButton(getApp().getLocalizationManager().getText(R.string.Lc),
                (dialog, id) -> {
                    // Decline passes true, so its category is ns even though this button appears
                    // only on failure.
                    sendHubEvent(true, R.string.T1);
                    onNegativeBtnClicked();
                });
        }

        dialog = builder.show();
        // The message view exists only after show(), so the link movement method is applied here,
        // making support links in the parsed HTML tappable.
        TextView view = dialog.findViewById(android.R.id.message);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
