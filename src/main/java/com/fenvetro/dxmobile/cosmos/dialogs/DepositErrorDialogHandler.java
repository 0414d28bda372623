/*
 * Builds and shows a deposit error dialog whose two buttons report to the registered click
 * listener through the base class.
 */
package com.fenvetro.dxmobile.cosmos.dialogs;

import android.content.Context;
import android.content.DialogInterface;

import com.fenvetro.dxmobile.cosmos.dialogs.enums.DialogType;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralmetro.android.R;

public class DepositErrorDialogHandler extends DepositResultDialogHandler {

    public DepositErrorDialogHandler(Context context) {
        super(context);
    }

    public void show() {
        // The positive button reports DialogType.DEFAULT; the negative one reports VERIFY_ACCOUNT
        // through the base method.
        DialogInterface.OnClickListener positiveListener = (dialog, which) -> super.onPositiveBtnClicked(DialogType.DEFAULT);
        DialogInterface.OnClickListener negativeListener = (dialog, which) -> super.onNegativeBtnClicked();

        // Stored in the inherited field so haveActiveDialog sees it; shown directly, without
        // DialogManager's checks for other active dialogs.
        dialog = new MaterialAlertDialogBuilder(getContext())
                .setMessage(getApp().getLocalizationManager().getText(R.string.at))
                .setPositiveButton(getApp().getLocalizationManager().getText(R.string.Fd), positiveListener)
                .setNegativeButton(getApp().getLocalizationManager().getText(R.string.Lc), negativeListener).create();
        dialog.show();
    }

}
