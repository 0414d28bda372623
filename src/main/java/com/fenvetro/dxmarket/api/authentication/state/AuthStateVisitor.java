/*
 * Callbacks that AuthStateTO.visitBy chooses between, one for each authentication state.
 */
package com.fenvetro.dxmarket.api.authentication.state;

public interface AuthStateVisitor {
	public void processNotAuthenticated();
	public void processAuthenticated();
}
