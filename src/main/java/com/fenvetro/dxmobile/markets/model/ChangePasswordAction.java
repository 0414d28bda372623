/*
 * Sends a password change as an atomic action: the current and new passwords given at construction
 * are copied into a fresh ChangePasswordRequestTO each time a request is built from the
 * ChangePasswordLO found by id.
 */
package com.fenvetro.dxmobile.markets.model;

import com.fenvetro.dxmarket.api.account.settings.ChangePasswordRequestTO;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.ChangePasswordLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class ChangePasswordAction extends AbstractAtomicRequestPerformer {
    /**
     * Both values are held unchanged for the action's lifetime and set on every request this
     * instance constructs.
     */
    private final String currentPassword;
    private final String newPassword;

    public ChangePasswordAction(AtomicRequestContext atomicRequestContext, LiveObjectListener listener, String currentPassword, String newPassword) {
        super(atomicRequestContext, listener);
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject lo) {
        // The cast holds only when lo is the ChangePasswordLO from constructLiveObject.
        ChangePasswordRequestTO changePasswordRequest = ((ChangePasswordLO) lo).newChangePasswordRequest();
        changePasswordRequest.setCurrentPassword(currentPassword);
        changePasswordRequest.setNewPassword(newPassword);
        return changePasswordRequest;
    }

    @Override
    protected LiveObject constructLiveObject(String id, LiveObjectRegistry registry) {
        return ChangePasswordLO.getInstance(registry, id);
    }

}
