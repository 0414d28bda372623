/*
 * Contract for querying a handler's priority and active dialog and dismissing it.
 */
package com.fenvetro.dxmobile.cosmos.dialogs;

public interface DialogHandlerInterface {
    boolean eliminateActiveDialog();
    DialogManager getManager();
    int getPriority();

    boolean haveActiveDialog();

    void onRegistered(DialogManager manager);
}
