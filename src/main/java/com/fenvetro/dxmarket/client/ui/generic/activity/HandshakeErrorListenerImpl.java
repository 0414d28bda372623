/*
 * Reacts to handshake errors from the server session. Errors of type ERROR stop the session
 * through the TransportServiceManager and are logged. They also raise a dialog that cannot be
 * cancelled, whose only button runs the supplied exit callback. Every other type goes to the
 * vendor's default message displayer.
 */
package com.fenvetro.dxmarket.client.ui.generic.activity;

import android.content.Context;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.api.ErrorTypeEnum;
import com.fenvetro.dxmarket.client.application.auth.HandshakeErrorListener;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.common.logger.ErrorLogger;

public class HandshakeErrorListenerImpl implements HandshakeErrorListener {

    private final Context context;
    private final TransportServiceManager manager;
    /**
     * Run when the user confirms the dialog, before the dialog is dismissed.
     */
    private final Runnable doOnExitConfirmed;

    public HandshakeErrorListenerImpl(Context context, TransportServiceManager manager, Runnable doOnExitConfirmed) {
        this.context = context;
        this.manager = manager;
        this.doOnExitConfirmed = doOnExitConfirmed;
    }

    @Override
    public void onError(ErrorTO e) {
        // Session stop and logging happen before the dialog is built, so they take effect whether
        // or not the user ever presses the button.
        if (e.getType().equals(ErrorTypeEnum.ERROR)) {
            manager.tryStopSession();
            ErrorLogger.INSTANCE.logServerErrorWithoutCrashlytics(e, "DXM-DATA");
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context)
                .setTitle(AndroidActionData.getApp(context).getLocalizationManager().getText(R.string.gw))
                .setMessage(AndroidActionData.getApp(context).getLocalizationManager().getText(R.string.ff0))
                .setCancelable(false)
                .setPositiveButton(AndroidActionData.getApp(context).getLocalizationManager().getText(R.string.HN), (dialog, which) -> {
                    doOnExitConfirmed.run();
                    dialog.dismiss();
                });
        builder.show();
        } else {
            AndroidActionData.getApp(context).getVendorFactory().newDefaultMessageDisplayer(context).showMessage(e);
        }
    }
}
