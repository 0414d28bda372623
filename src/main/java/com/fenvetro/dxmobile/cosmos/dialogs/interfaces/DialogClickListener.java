/*
 * callback for positive and negative button presses; the DialogType argument lets one
 * implementation serve several dialogs.
 */
package com.fenvetro.dxmobile.cosmos.dialogs.interfaces;

import android.content.DialogInterface;

import com.fenvetro.dxmobile.cosmos.dialogs.enums.DialogType;

public interface DialogClickListener {

    void onPositiveButtonClicked(DialogInterface dialog, DialogType type);
    void onNegativeButtonClicked(DialogInterface dialog, DialogType type);

}
