/*
 * Shows a cancelable AlertDialog as an IndicationModel progress view and reports user cancellation
 * to an optional listener. With key dispatch on, the first Back press while triedToCancel is false
 * shows the RI string message and is consumed. A later Back press is left to the dialog, which
 * cancels it, and the cancel listener then resets the flag and calls the listener. showIndication
 * either puts the message in the dialog and shows it, or shows the message through the app's
 * message displayer and dismisses the dialog.
 */
package com.fenvetro.dxmarket.client.ui.generic;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.ralmetro.android.R;

/**
 * Utility class to show progress with {@link AlertDialog}.
 */
public class ModalProgressViewHolder implements IndicationModel.IndicationViewProvider {

    public static interface OnModalProgressCanceledListener {
        public void onModalProgressCanceled();
    }

    /**
     * Cancel listener that closes the current fragment by firing a CloseFragmentEvent, with itself
     * as source, through the given performer.
     */
    public static class DefaultPerformerListener implements OnModalProgressCanceledListener {

        private final UIEventPerformer performer;

        public DefaultPerformerListener(UIEventPerformer performer) {
            this.performer = performer;
        }

        @Override
        public void onModalProgressCanceled() {
            performer.fireEvent(new CloseFragmentEvent(this, false, false));
        }
    }

    private final Context context;
    private final AlertDialog dialog;
    /**
     * Set by the first consumed Back press and cleared only in onCancel. If hideIndication
     * dismisses the dialog after one Back press, the flag stays set, so the next showing cancels
     * on its first Back press.
     */
    private boolean triedToCancel = false;

    public ModalProgressViewHolder(Context ctx, OnModalProgressCanceledListener listener) {
        this(ctx, listener, true);
    }

    /**
     * When dispatchKeyEvent is false no key listener is installed, so the first Back press cancels
     * the dialog at once.
     */
    public ModalProgressViewHolder(final Context context, final OnModalProgressCanceledListener listener,
                                   boolean dispatchKeyEvent) {
        this.context = context;
        // createDialog is called from the constructor, so an override runs before the subclass's
        // own fields are initialized.
        dialog = createDialog(context);
        // Back can cancel the dialog, and so reach the cancel listener, only while the dialog is
        // cancelable.
        dialog.setCancelable(true);
        if (dispatchKeyEvent) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // The first back press only shows a message and is consumed.
                    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && !triedToCancel) {
                        triedToCancel = true;
                        AndroidActionData.getApp(context).getVendorFactory().newDefaultMessageDisplayer(context)
                                .showMessage(R.string.RI);
                        return true;
                    }
                    return false;
                }
            });
        }

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                triedToCancel = false;
                if (listener != null) {
                    listener.onModalProgressCanceled();
                }
            }
        });
    }

    protected AlertDialog createDialog(Context context) {
        return new AlertDialog(context) {
            @Override
            public void onStart() {
                super.onStart();
            }
        };
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    @Override
    public void hideIndication() {
        dialog.dismiss();
    }

    @Override
    public void showIndication(String message, boolean showProgress) {
        if (showProgress) {
            dialog.setMessage(message);
            dialog.show();
        } else {
            AndroidActionData.getApp(context).getVendorFactory().newDefaultMessageDisplayer(context).showMessage(message);
            dialog.dismiss();
        }
    }

}
