/*
 * An AlertDialog subclass that inflates a layout holding a CosmosProgressBar and a TextView, then
 * shows that view through a separate Material dialog rather than through its own window. Cancel,
 * show, cancelability, the cancel and dismiss listeners, and isShowing are all forwarded to that
 * delegate, while setMessage and setProgress update the inflated views directly. dismiss goes
 * through the progress bar's complete call before it closes the delegate.
 */
package com.fenvetro.dxmobile.cosmos.ui.custom.elements;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralmetro.android.R;

public final class CosmosProgressDialog extends AlertDialog {
    private final CosmosProgressBar progress;
    private final TextView message;
    /**
     * This is the dialog the user sees: show only ever opens this delegate, never this object's
     * own window.
     */
    private final AlertDialog dialogDelegate;
    /**
     * Kept here so dismiss can notify the caller even when the delegate is not showing.
     */
    private OnDismissListener onDismissListener = null;

    public CosmosProgressDialog(@NonNull final Context context) {
        super(context);
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.w1, null);
        progress = view.findViewById(R.id.G6);
        message = view.findViewById(R.id.kl);
        dialogDelegate = new MaterialAlertDialogBuilder(getContext())
                .setView(view)
                .create();
    }

    @Override
    public void cancel() {
        dialogDelegate.cancel();
    }

    @Override
    public void dismiss() {
        progress.complete(new CosmosProgressBar.AnimationCompleteListener() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                // If the delegate is showing, dismissing it fires the listener it was given.
                // Otherwise the stored listener is called directly, so a set listener hears about
                // the dismiss either way.
                if (dialogDelegate != null && isShowing()) {
                    // An IllegalArgumentException from the delegate's dismiss is swallowed, so
                    // dismiss never throws it to the caller.
                    try {
                        dialogDelegate.dismiss();
                    } catch (final IllegalArgumentException ignored) {
                    }
                } else if (onDismissListener != null) {
                    onDismissListener.onDismiss(CosmosProgressDialog.this);
                }
            }
        });
    }

    @Override
    public boolean isShowing() {
        return dialogDelegate.isShowing();
    }

    /**
     * Empty, so the base dialog builds no content of its own; the delegate holds the view.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
    }

    @Override
    public void setCancelable(final boolean flag) {
        dialogDelegate.setCancelable(flag);
    }

    @Override
    public void setMessage(final CharSequence message) {
        this.message.setText(message);
    }

    @Override
    public void setOnCancelListener(final DialogInterface.OnCancelListener listener) {
        dialogDelegate.setOnCancelListener(listener);
    }

    @Override
    public void setOnDismissListener(final OnDismissListener listener) {
        dialogDelegate.setOnDismissListener(listener);
        this.onDismissListener = listener;
    }

    public void setProgress(final int progress) {
        this.progress.setProgress(progress);
    }

    @Override
    public void show() {
        // Shows only when the context is an Activity that is not finishing. With any other
        // context, for example an application context, nothing appears.
        if (getContext() instanceof Activity
                && !((Activity) getContext()).isFinishing()) {
            dialogDelegate.show();
        }
    }


}
