/*
 * Immutable event that tells listeners to SHOW or HIDE progress for a given auth action.
 */
package com.fenvetro.dxmarket.client.auth;

import com.fenvetro.dxmarket.api.authentication.AuthActionTO;

class ProgressEvent {
    static final int HIDE = 1;
    static final int SHOW = 2;

    /**
     * Expected to be HIDE (1) or SHOW (2); the constructor does not check the value.
     */
    private final int action;
    private final AuthActionTO authActionTO;

    ProgressEvent(int action, AuthActionTO authActionTO) {
        this.action = action;
        this.authActionTO = authActionTO;
    }

    public int getAction() {
        return action;
    }

    public AuthActionTO getAuthActionTO() {
        return authActionTO;
    }
}
