/*
 * Builds and shows Material alert dialogs for the base message displayer API. Each overload
 * configures a builder, usually adds a show listener that makes links in the message clickable,
 * and passes the finished dialog to showDialog only when the activity is not finishing. Subclasses
 * override showDialog to change how a dialog is presented. Non-empty titles are shown in a custom
 * inflated TextView rather than the default title.
 */
package com.fenvetro.dxmobile.cosmos.ui.generic;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.misc.MessageDisplayer;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.core.error.ErrorMessageProviderKt;

public class DefaultMessageDisplayer extends MessageDisplayer {
    public DefaultMessageDisplayer(DXMarketApplication application, Activity context) {
        super(application, context);
    }

    private static View getCustomTitleView(Context context, CharSequence title) {
        // The layout's root view must be a TextView for this cast to succeed. Inflating with a
        // null parent means no parent layout parameters are applied.
        TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.I1, null);
        view.setText(title);

        return view;
    }

    /**
     * This is the single point where dialogs become visible, and CosmosMessageDisplayer overrides
     * it.
     */
    protected void showDialog(AlertDialog dialog) {
        dialog.show();
    }

    protected void enableMovementMethod(AlertDialog dialog) {
        // The message view can only be looked up once the dialog is shown, so the lookup waits for
        // the show listener. Without the movement method, links in the message would not respond
        // to taps.
        dialog.setOnShowListener(dialogInterface -> {
            TextView message = dialog.findViewById(android.R.id.message);
            message.setMovementMethod(LinkMovementMethod.getInstance());
        });
    }

    @Override
    public void showMessage(CharSequence message) {
        // The dialog has no title and a localized positive button with a null listener, so
        // pressing the button just dismisses it.
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setMessage(message)
                .setPositiveButton(app.getLocalizationManager().getText(R.string.HN), null)
                .create();
        enableMovementMethod(dialog);

        // The context must be an Activity for this cast. The dialog is built in every case but is
        // only shown while the activity is not finishing.
        if (!((Activity) context).isFinishing()) {
            showDialog(dialog);
        }
    }

    @Override
    public void showMessage(CharSequence title, CharSequence message) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context)
                .setMessage(message)
                .setPositiveButton(app.getLocalizationManager().getText(R.string.HN), null);

        if (!TextUtils.isEmpty(title)) {
            builder.setCustomTitle(getCustomTitleView(context, title));
        }

        AlertDialog dialog = builder.create();
        enableMovementMethod(dialog);

        if (!((Activity) context).isFinishing()) {
            showDialog(dialog);
        }
    }

    @Override
    public AlertDialog showMessage(CharSequence title, CharSequence message,
                                   CharSequence positiveButtonText, CharSequence negativeButtonText,
                                   DialogInterface.OnClickListener positiveListener,
                                   DialogInterface.OnClickListener negativeListener,
                                   View view, boolean cancelOnTouchOutside) {
        AlertDialog alertDialog;
        // This overload uses an explicit style. The title, message, buttons and custom view are
        // each added only when supplied, so the null checks decide what the dialog contains.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, R.style.k);

        if (!TextUtils.isEmpty(title)) {
            builder.setCustomTitle(getCustomTitleView(context, title));
        }

        if (message != null) {
            builder.setMessage(message);
        }
        if (positiveButtonText != null) {
            builder.setPositiveButton(positiveButtonText, positiveListener);
        }
        if (negativeButtonText != null) {
            builder.setNegativeButton(negativeButtonText, negativeListener);
        }
        if (view != null) {
            builder.setView(view);
        }
        // The dialog can never be cancelled with the back key. Touching outside it is controlled
        // separately, after creation, by cancelOnTouchOutside.
        builder.setCancelable(false);
        alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        // The link handling is attached only when a message was set, because otherwise the message
        // view lookup in the show listener would find nothing.
        if (message != null) {
            enableMovementMethod(alertDialog);
        }
        if (!((Activity) context).isFinishing()) {
            showDialog(alertDialog);
        }
        // The dialog is returned even when the activity was finishing and it was never shown.
        return alertDialog;
    }

    @Override
    public void showMessage(CharSequence title, CharSequence message,
                            boolean cancelable,
                            DialogInterface.OnClickListener onClickListener) {
        // The caller's listener goes to the localized positive button, and the cancelable flag
        // controls dismissal with the back key.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context)
                .setMessage(message)
                .setPositiveButton(app.getLocalizationManager().getText(R.string.HN), onClickListener)
                .setCancelable(cancelable);

        if (!TextUtils.isEmpty(title)) {
            builder.setCustomTitle(getCustomTitleView(context, title));
        }

        AlertDialog dialog = builder.create();

        enableMovementMethod(dialog);

        if (!((Activity) context).isFinishing()) {
            showDialog(dialog);
        }
    }

    @Override
    public void showErrorMessage(CharSequence message) {
        // The title is read from an error-title resource through the localization manager, and the
        // two-argument overload then builds and shows the dialog.
        CharSequence title = app.getLocalizationManager().getText(ErrorMessageProviderKt.getErrorTitleResId(""));
        showMessage(title, message);
    }
}
