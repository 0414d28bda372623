/*
 * Carries a password change request, both the current and the new password, from its source to the
 * UI event processors. It holds the values exactly as given and adds nothing to them.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

/**
 * Asks to change the password from the current one to the new one, both as the user typed them.
 */
public class ChangePasswordRequestEvent extends AbstractUIEvent {
    private final String currentPassword;
    private final String newPassword;

    /**
     * The source is passed on to AbstractUIEvent.
     */
    public ChangePasswordRequestEvent(Object source, String currentPassword, String newPassword) {
        super(source);
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
    }

    public String getCurrentPassword() {
        return currentPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    /**
     * Only a CosmosUIEventProcessor can handle this event. Any other processor gets false, and the
     * event counts as not handled.
     */
    @Override public boolean processBy(UIEventProcessor processor) {
        return processor instanceof CosmosUIEventProcessor &&
            ((CosmosUIEventProcessor)processor).process(this);
    }
}
