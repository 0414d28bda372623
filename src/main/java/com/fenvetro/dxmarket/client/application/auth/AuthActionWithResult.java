/*
 * Pairs an authentication action with the result it produced, so that both can be handed to a
 * visitor in one call.
 */
package com.fenvetro.dxmarket.client.application.auth;

import com.fenvetro.dxmarket.api.authentication.AuthActionTO;
import com.fenvetro.dxmarket.api.authentication.AuthActionVisitor;
import com.fenvetro.dxmarket.api.authentication.AuthResultTO;

public class AuthActionWithResult {

    private final AuthActionTO authAction;
    private final AuthResultTO actionResult;

    public AuthActionWithResult(AuthActionTO authAction, AuthResultTO actionResult) {
        this.authAction = authAction;
        this.actionResult = actionResult;
    }

    /**
     * Delegates to the action's visitWithResultBy and passes along the stored result, so the
     * visitor sees the action and its result together.
     */
    public void visit(AuthActionVisitor visitor) {
        authAction.visitWithResultBy(visitor, actionResult);
    }
}
