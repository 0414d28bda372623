/*
 * Non-cancelable alert dialog that asks the user to confirm or reject a pending
 * RequestConfirmation. Subclasses supply the title and, on each show(), a
 * ConfirmationStringBuilder and the message, which is rendered as HTML into the inflated layout's
 * text view. Either button first notifies the optional DialogButtonClickListener, then resolves
 * the request and forwards the outcome to the order confirmation listener. Dismissing the dialog
 * clears the button listener.
 */
package com.fenvetro.dxmarket.client.ui.generic;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.client.ui.order.editor.OrderConfirmationDialogListener;
import com.fenvetro.dxmarket.client.util.ConfirmationStringBuilder;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.mobtr.model.atomic.RequestConfirmation;
import com.ralmetro.android.R;

public abstract class ConfirmationDialog extends AlertDialog {

    protected OrderConfirmationDialogListener listener;
    private final TextView confirmation;
    /**
     * This object is handed to newConfirmationBuilder on each show(). The base class itself never
     * reads it.
     */
    protected Object builderHelper;

    public DialogButtonClickListener getDialogButtonClickListener() {
        return dialogButtonClickListener;
    }

    public void setDialogButtonClickListener(DialogButtonClickListener dialogButtonClickListener) {
        this.dialogButtonClickListener = dialogButtonClickListener;
    }

    /**
     * Cleared on dismiss, so it must be set again before a later show for clicks to keep reaching
     * it.
     */
    protected DialogButtonClickListener dialogButtonClickListener;

    public ConfirmationDialog(Context context, final RequestConfirmation confirmationResult, Object builderHelper) {
        super(context);
        // Assigned before getTitle() so that a subclass's title logic can already read it.
        this.builderHelper = builderHelper;
        // getTitle() is abstract and called from this constructor, so a subclass implementation
        // runs before the subclass's own fields are initialised.
        String title = getTitle();
        setTitle(title == null ? "" : title);
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.o1, null);
        confirmation = view.findViewById(R.id.o6);
        setView(view);
        // Button labels come from the application's localization manager, so the application
        // object must be a CosmosApplication.
        setButton(AlertDialog.BUTTON_POSITIVE, ((CosmosApplication) getContext().getApplicationContext())
                        .getLocalizationManager().getText(R.string.Ko0),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (dialogButtonClickListener != null) {
                            dialogButtonClickListener.onPositiveButtonClick();
                        }
                        confirmButtonClick(confirmationResult);
                    }
                });

        setButton(AlertDialog.BUTTON_NEGATIVE, ((CosmosApplication) getContext().getApplicationContext())
                        .getLocalizationManager().getText(R.string.YL),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (dialogButtonClickListener != null) {
                            dialogButtonClickListener.onNegativeButtonClick();
                        }
                        rejectButtonClick(confirmationResult);
                    }
                });
        // Back presses and outside touches cannot close the dialog without a button choice.
        setCancelable(false);

        setOnDismissListener(dialog -> dialogButtonClickListener = null);
    }

    /**
     * An override that skips super leaves both confirm() and the order listener uncalled.
     */
    protected void confirmButtonClick(RequestConfirmation confirmationResult) {
        confirmationResult.confirm();
        onConfirmResult();
    }

    protected void rejectButtonClick(RequestConfirmation confirmationResult) {
        confirmationResult.reject();
        onRejectResult();
    }

    protected void onConfirmResult() {
        if (listener != null) {
            listener.onOrderConfirmed();
        }
    }

    protected void onRejectResult() {
        if (listener != null) {
            listener.onOrderDismissed();
        }
    }

    public void setOrderConfirmationListener(OrderConfirmationDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // The message is rebuilt on every show(), so changes to builderHelper made before a
        // re-show are reflected.
        final ConfirmationStringBuilder builder = newConfirmationBuilder(builderHelper);
        final CharSequence confirmMessage = getConfirmationString(builder);
        confirmation.setText(Utils.fromHtml(String.valueOf(confirmMessage)));
        super.show();
    }

    protected abstract String getTitle();

    protected abstract ConfirmationStringBuilder newConfirmationBuilder(Object helper);

    protected abstract CharSequence getConfirmationString(ConfirmationStringBuilder builder);
}
