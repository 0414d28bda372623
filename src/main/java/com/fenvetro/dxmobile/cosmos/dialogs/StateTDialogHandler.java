/*
 * builds and shows a two-button dialog whose texts come from the app's localization manager. The
 * positive button sends an OpenUrlEvent carrying the links provider's contact-us link to the
 * listener given at construction. The negative button has only a label.
 */
package com.fenvetro.dxmobile.cosmos.dialogs;

import android.content.Context;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.events.OpenUrlEvent;
import com.ralmetro.android.R;

public class StateTDialogHandler extends DialogHandler {

    private AlertDialog dialog;
    private final UIEventListener eventListener;

    public StateTDialogHandler(Context context, UIEventListener eventListener) {
        super(context);
        this.eventListener = eventListener;
    }

    private String getLocalizedString(@StringRes Integer strId) {
        return super.getApp().getLocalizationManager().getText(strId);
    }

    private void triggerEvent() {
        eventListener.onEvent(new OpenUrlEvent(this, getApp().getLinksProvider().getContactUs()));
    }

    @Override
    public AlertDialog getCurrentDialog() {
        return dialog;
    }

    @Override
    public int getPriority() {
        // returns the largest int value as this handler's priority.
        return Integer.MAX_VALUE;
    }

    /**
     * each call builds a new dialog and replaces the one that getCurrentDialog returns.
     */
    public void show() {
        dialog =  super.getDialogBuilder()
                .setMessage(getLocalizedString(R.string.Zd0))
                .setPositiveButtonMessage(getLocalizedString(R.string.kW))
                .setPositiveButtonClickHandler((dialog, which) -> triggerEvent())
                .setNegativeButtonMessage(getLocalizedString(R.string.Lc))
                .build();
        dialog.show();
    }

}
