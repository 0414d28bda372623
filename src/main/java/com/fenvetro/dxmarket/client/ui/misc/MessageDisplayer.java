/*
 * Abstract base for showing errors, messages, dialogs and toasts from a context. Overloads that
 * take string resource ids or an ErrorTO first resolve their text through the context, the
 * application's localization manager or DynamicStringResourceSupplier. They then delegate to the
 * abstract CharSequence methods that subclasses implement. All showToast calls share the single
 * toast field, so a new toast replaces the previous one.
 */
package com.fenvetro.dxmarket.client.ui.misc;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.util.DynamicStringResourceSupplier;

import ua.ralnorex.cosmos.core.error.ErrorMessageProviderKt;

public abstract class MessageDisplayer {

    @SuppressWarnings("WeakerAccess")
    protected final Context context;

    @SuppressWarnings("WeakerAccess")
    protected final DXMarketApplication app;

    protected Toast toast;

    /**
     * True only for an AppCompatActivity that is not finishing. Null and any other kind of context
     * give false.
     */
    public static boolean isDisplayAllowed(@Nullable Context context) {
        if (context instanceof AppCompatActivity) {
            return !((AppCompatActivity) context).isFinishing();
        }

        return false;
    }

    public void showErrorMessage(@StringRes int messageResourceId) {
        // The resource id is turned into a message by getErrorMessage and localized, then shown
        // through the abstract CharSequence overload.
        showErrorMessage(app.getLocalizationManager().getText(ErrorMessageProviderKt.getErrorMessage(context, messageResourceId)));
    }

    @Deprecated
    public abstract AlertDialog showMessage(CharSequence title, CharSequence messageText, CharSequence positiveLabel,
            CharSequence negativeLabel, DialogInterface.OnClickListener positiveButtonListener,
            DialogInterface.OnClickListener negativeButtonListener, View messageView, boolean isThemed);

    public DialogBuilder getDialogBuilder() {
        return new DialogBuilder(context);
    }

    public abstract void showErrorMessage(CharSequence message);

    public abstract void showMessage(CharSequence message);

    public abstract void showMessage(CharSequence title, CharSequence message, boolean isThemed,
            DialogInterface.OnClickListener positiveButtonListener);

    public abstract void showMessage(CharSequence title, CharSequence message);

    public void showMessage(ErrorTO error) {
        showMessage("", error);
    }

    public void showMessage(String title, ErrorTO error) {
        // The title is joined to the error text with no separator, so the one-argument overload,
        // which passes an empty title, shows just the error text. Either way the result is shown
        // as an error message.
        showErrorMessage(title + DynamicStringResourceSupplier.getErrorString(app, error));
    }

    public void showMessage(@StringRes int messageResourceId) {
        showMessage(context.getString(messageResourceId));
    }

    public void showMessage(@StringRes int titleResourceId, @StringRes int messageResourceId) {
        showMessage(context.getString(titleResourceId), context.getString(messageResourceId));
    }

    public void showToast(@StringRes int messageResourceId) {
        // Cancelling the previous toast keeps rapid calls from queuing several toasts one after
        // another.
        if (toast != null) {
            toast.cancel();
        }

        toast = Toast.makeText(context, app.getLocalizationManager().getText(messageResourceId), Toast.LENGTH_SHORT);

        toast.show();
    }

    protected MessageDisplayer(DXMarketApplication app, Context context) {
        this.app = app;
        this.context = context;
    }
}
