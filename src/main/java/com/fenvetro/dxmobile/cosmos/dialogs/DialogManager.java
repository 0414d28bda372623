package com.fenvetro.dxmobile.cosmos.dialogs;

import android.app.Application;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.MessageDisplayer;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.dialogs.enums.DialogType;
import com.fenvetro.dxmobile.cosmos.dialogs.interfaces.DialogClickListener;

import java.util.HashSet;
import java.util.Set;

/**
 * Dialog manager handled in singleton mode, manages register dialog handlers instances.
 */
public class DialogManager implements DialogClickListener {

    /**
     * Created lazily without synchronization. The first Application passed is kept and later
     * arguments are ignored.
     */
    private static DialogManager instance;
    private final CosmosApplication application;
    /**
     * A HashSet, so iteration order is unspecified and registering the same instance twice keeps
     * one entry.
     */
    private final Set<DialogHandler> interfaces = new HashSet<>();
    private Action action;
    private UIEventListener uiEventListener;

    private DialogManager(Application context) {
        this.application = (CosmosApplication) context;
    }

    private synchronized boolean eliminateActiveDialog() {
        boolean result = false;
        for (DialogHandler handler : interfaces) {
            // stops dismissing once one handler has eliminated its dialog
            result = result || handler.eliminateActiveDialog();
        }
        return result;
    }

    public static DialogManager instance(Application app) {
        if (instance == null)
            instance = new DialogManager(app);
        return instance;
    }

    /**
     * If any active handler has a lower priority than the given one, all active dialogs may be
     * eliminated and the new one shown.
     */
    private synchronized boolean tryShowPriorityDialog(AlertDialog dialog, int priority) {
        for (DialogHandler handler : interfaces) {
            if (handler.haveActiveDialog() && handler.getPriority() < priority)
                return forceShowDialog(dialog);
        }
        return false;
    }

    /**
     * Cleanup dialog manager from registered handlers, resets all registered handlers
     * After this operation dialog handler should be registered again.
     */
    public void cleanup() {
        // After this, getEventDispatcher() in handlers returns null until setUiEventListener is
        // called again.
        uiEventListener = null;
        interfaces.clear();
    }

    /**
     * Dismisses all active dialogs, returns true if action was performed.
     */

    public synchronized boolean dismissActiveDialog() {
        // Visits every handler. The result is true if any handler dismissed a dialog.
        boolean result = false;

        for (DialogHandler handler : interfaces) {
            if (handler.haveActiveDialog()) {
                result = handler.eliminateActiveDialog() || result;
            }
        }

        return result;
    }

    /**
     * Executes the stored action and drops it if it reports success.
     */
    public void executeAction() {
        // An action that returns false stays stored and runs again on the next negative click or
        // call.
        if (action != null) {
            if (action.execute()) {
                action = null;
            }
        }
    }

    public boolean forceShowDialog(AlertDialog dialog) {
        // At most one handler's dialog is dismissed. If another is still showing, showDialog
        // rejects the new dialog.
        if (haveActiveDialogs() && !eliminateActiveDialog())
            return false;
        return showDialog(dialog);
    }

    public CosmosApplication getApplication() {
        return application;
    }

    public UIEventListener getUiEventListener() {
        return uiEventListener;
    }

    public synchronized boolean haveActiveDialogs() {
        for (DialogHandler handler : interfaces) {
            if (handler.haveActiveDialog()) return true;
        }
        return false;
    }

    @Override
    public synchronized void onNegativeButtonClicked(DialogInterface dialog, DialogType type) {
        // A negative click on any registered dialog runs the pending action.
        executeAction();
    }

    @Override
    public synchronized void onPositiveButtonClicked(DialogInterface dialog, DialogType type) {
    }

    public synchronized void onStart() {
        for (DialogHandler handler : interfaces) {
            handler.onStart();
        }
    }

    public synchronized void onStop() {
        for (DialogHandler handler : interfaces) {
            handler.onStop();
        }
    }

    public void performActionAfterDialogClose(final Action action) {
        // Replaces any earlier pending action. It runs at once only when no registered dialog is
        // showing.
        this.action = action;
        if (!haveActiveDialogs()) {
            executeAction();
        }
    }

    public synchronized void registerDialogHandler(DialogHandler handlerInterface) {
        // Listener and manager are set before onRegistered so the hook can use them.
        handlerInterface.setDialogListener(this);
        handlerInterface.setManager(this);
        handlerInterface.onRegistered(this);
        interfaces.add(handlerInterface);
    }

    public void setUiEventListener(UIEventListener uiEventListener) {
        this.uiEventListener = uiEventListener;
    }

    public boolean showDialog(AlertDialog dialog) {
        if (dialog == null || haveActiveDialogs()
                || !MessageDisplayer.isDisplayAllowed(dialog.getContext())) {
            // if there are already showing dialogs or dialog shouldn't be displayed, reject showing
            return false;
        }
        dialog.show();
        return true;
    }

    /**
     * With nothing showing this is a plain show. Otherwise the priority decides whether active
     * dialogs are replaced.
     */
    public boolean showPriorityDialog(AlertDialog dialog, int priority) {
        if (!haveActiveDialogs()) {
            return showDialog(dialog);
        } else {
            return tryShowPriorityDialog(dialog, priority);
        }
    }

    public interface Action {
        /**
         * @return true if the action is done and can be discarded
         */
        boolean execute();
    }

    interface RegistrationListener {
        void onRegistered(DialogManager manager);
    }
}
