/*
 * Base for deposit result dialogs: keeps the shown dialog in a shared field, forwards button
 * clicks to the registered listener with fixed dialog types, and tracks analytics tagged with the
 * last selected deposit amount position.
 */
package com.fenvetro.dxmobile.cosmos.dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmobile.cosmos.dialogs.enums.DialogType;
import com.ralmetro.android.R;

import java.util.List;

import ua.ralnorex.cosmos.analytics.utils.OldKibanaEventUtilKt;
import ua.gartevan.cosmos.utils.DataHolderHelper;

public abstract class DepositResultDialogHandler extends DialogHandler{
    protected AlertDialog dialog;

    protected DepositResultDialogHandler(Context context) {
        super(context);
    }

    @Override
    public int getPriority() {
        // No int exceeds MAX_VALUE, so this handler's own priority never passes DialogManager's
        // less-than test for replacing an active dialog.
        return Integer.MAX_VALUE;
    }

    @Override
    public AlertDialog getCurrentDialog() {
        return dialog;
    }

    protected void onPositiveBtnClicked(DialogType defaultType) {
        // The listener is set at registration; before that it is null.
        getDialogClickListener().onPositiveButtonClicked(getCurrentDialog(), defaultType);
    }

    protected void onNegativeBtnClicked() {
        getDialogClickListener().onNegativeButtonClicked(getCurrentDialog(), DialogType.VERIFY_ACCOUNT);
    }

    protected void sendHubEvent(int category, int action) {
        // Nothing is tracked when either label id is 0.
        if (category != 0 && action != 0) {
            List<String> fields = List.of(getApp().getString(R.string.l5, DataHolderHelper.Companion.getOrCreateDepositAmountsDataHolder(getApp()).getLastSelectedPosition()));
            getApp().getVendorFactory().getBaseAnalyticsManager().trackEvent(OldKibanaEventUtilKt.createCategoryEvent(R.string.JN, category, action, fields));
        }
    }


}
