/*
 * Gives both buttons of an alert dialog the same color from the app's color resources.
 */
package com.fenvetro.dxmobile.cosmos.dialogs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ralmetro.android.R;

public class DialogUtils {
    public static void updateDialogButtonsState(AlertDialog dialog, Context context) {
        // Both buttons must exist; AlertDialog returns null for them before the dialog is created
        // or when a button was never set.
        TextView positiveBtnDialog = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        TextView negativeBtnDialog = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        ColorStateList applyButtonColor = context.getResources().getColorStateList(R.color.z0, context.getTheme());
        positiveBtnDialog.setTextColor(applyButtonColor);
        negativeBtnDialog.setTextColor(applyButtonColor);
    }
}
