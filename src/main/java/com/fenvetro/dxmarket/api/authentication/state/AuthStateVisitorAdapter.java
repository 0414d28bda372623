/*
 * Routes both callbacks to processDefault, which does nothing, so subclasses override only what
 * they need.
 */
package com.fenvetro.dxmarket.api.authentication.state;

public class AuthStateVisitorAdapter implements AuthStateVisitor {
	public void processAuthenticated() {
		processDefault();
	}

	public void processDefault() {
	}

	public void processNotAuthenticated() {
		processDefault();
	}
}
