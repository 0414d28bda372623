/*
 * Pairs an auth action with a null result and forwards visit straight to the action's own visitBy,
 * so the action object itself decides which visitor callback runs.
 */
package com.fenvetro.dxmarket.client.ui.auth;

import com.fenvetro.dxmarket.api.authentication.AuthActionTO;
import com.fenvetro.dxmarket.api.authentication.AuthActionVisitor;
import com.fenvetro.dxmarket.client.application.auth.AuthActionWithResult;

public class AuthActionWithEmptyResult extends AuthActionWithResult {
	private final AuthActionTO authActionTO;

	public AuthActionWithEmptyResult(AuthActionTO authActionTO) {
		super(authActionTO, null);
		this.authActionTO = authActionTO;
	}

	@Override
	public void visit(AuthActionVisitor visitor) {
		authActionTO.visitBy(visitor);
	}
}
