/*
 * Base for handlers that each own one dialog and reach the application, event dispatcher and
 * dialog builder through the DialogManager they are registered with. Registration sets the
 * listener and manager, so a helper that calls checkManager throws IllegalStateException if it is
 * used before registration.
 */
package com.fenvetro.dxmobile.cosmos.dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.DialogBuilder;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.dialogs.interfaces.DialogClickListener;

/**
 * Typical dialog handler should operate on the only one type of dialog.
 * Manager instance provides operation processing.
 *
 * Use {@link DialogManager#registerDialogHandler(DialogHandler)} as your handlers dependencies injector.
 */
public abstract class DialogHandler implements DialogManager.RegistrationListener, DialogHandlerInterface{
    public static final int DEFAULT_PRIORITY = 0;
    protected final Context context;

    /**
     * DialogManager.registerDialogHandler sets this to the manager itself, so clicks forwarded
     * here reach the manager.
     */
    private DialogClickListener dialogClickListener;

    private DialogManager manager;

    public DialogHandler(Context context) {
        this.context = context;
    }

    protected void checkManager() {
        if (getManager() == null)
            throw new IllegalStateException("DialogManager not initialized! Probably you forgot to register your DialogHandler!");
    }

    /**
     * Dismisses only when haveActiveDialog is true and reports whether it did, so a hidden or
     * absent dialog gives false.
     */
    public boolean eliminateActiveDialog() {
        if (haveActiveDialog()) {
            getCurrentDialog().dismiss();
            return true;
        }
        return false;
    }
    protected CosmosApplication getApp() {
        checkManager();
        return getManager().getApplication();
    }

    public Context getContext() {
        return context;
    }

    public abstract AlertDialog getCurrentDialog();

    protected DialogBuilder getDialogBuilder() {
        checkManager();
        // Builds a fresh message displayer on each call and takes its builder.
        return getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).getDialogBuilder();
    }

    public DialogClickListener getDialogClickListener() {
        return dialogClickListener;
    }

    protected UIEventListener getEventDispatcher() {
        checkManager();
        return getManager().getUiEventListener();
    }

    public DialogManager getManager() {
        return manager;
    }

    /**
     * DialogManager.showPriorityDialog replaces an active dialog only when that dialog's handler
     * has a priority below the requested one.
     */
    @Override
    public int getPriority() {
        return DEFAULT_PRIORITY;
    }

    /**
     * Both conditions are needed: a dialog that was created but then dismissed is not active.
     */
    public final boolean haveActiveDialog() {
        return getCurrentDialog() != null && getCurrentDialog().isShowing();
    }

    /**
     * Hook for subclasses; the manager calls it after setting the listener and manager but before
     * adding the handler to its set.
     */
    public void onRegistered(DialogManager manager) {
    }

    /**
     * Called from {@link DialogManager#onStart()}.
     */
    public void onStart() {
    }

    /**
     * Called from {@link DialogManager#onStop()}.
     */
    public void onStop() {
    }

    public void setDialogListener(DialogClickListener listener) {
        this.dialogClickListener = listener;
    }

    public void setManager(DialogManager manager) {
        this.manager = manager;
    }
}
