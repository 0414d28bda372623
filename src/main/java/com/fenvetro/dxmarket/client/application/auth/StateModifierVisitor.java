/*
 * Turns authentication results into auth state changes on the shared ApplicationStateHolder. A
 * login moves to logged-in when the result is successful and to logged-out otherwise. A logout
 * always moves to logged-out. Callbacks not overridden here keep the adapter's behaviour.
 */
package com.fenvetro.dxmarket.client.application.auth;

import com.fenvetro.dxmarket.api.authentication.AuthActionVisitorAdapter;
import com.fenvetro.dxmarket.api.authentication.AuthResultTO;
import com.fenvetro.dxmarket.api.authentication.CredentialsTO;
import com.fenvetro.dxmarket.client.application.ApplicationStateHolder;

public class StateModifierVisitor extends AuthActionVisitorAdapter {

    private final ApplicationStateHolder stateHolder;

    public StateModifierVisitor(ApplicationStateHolder stateHolder) {
        this.stateHolder = stateHolder;
    }

    /**
     * Gives subclasses the same state holder, so they can change further state from their own
     * callbacks.
     */
    protected ApplicationStateHolder getStateHolder() {
        return stateHolder;
    }

    /**
     * The credentials are not read; only the result's success flag picks between the two states.
     */
    @Override
    public void processLoginWithResult(CredentialsTO creds, AuthResultTO result) {
        // 32: logged in, 16: not logged in
        stateHolder.changeAuthStateTo(result.isSuccessful() ? ApplicationStateHolder.AUTH_LOGGED_IN : ApplicationStateHolder.AUTH_LOGGED_OUT);
    }

    @Override
    public void processLogoutWithResult(AuthResultTO result) {
        // The result is ignored, so even a failed logout leaves the application in the logged-out
        // state.
        stateHolder.changeAuthStateTo(ApplicationStateHolder.AUTH_LOGGED_OUT);
    }
}
