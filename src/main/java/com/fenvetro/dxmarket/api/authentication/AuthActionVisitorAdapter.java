/*
 * An AuthActionVisitor in which every callback routes to processDefault, which returns
 * AuthResultTO.EMPTY. Subclasses override only the callbacks they need, or override processDefault
 * to change all of them at once.
 */
package com.fenvetro.dxmarket.api.authentication;

public class AuthActionVisitorAdapter implements AuthActionVisitor {

    public AuthResultTO processDefault() {
        return AuthResultTO.EMPTY;
    }

    public AuthResultTO processLogin(CredentialsTO credentials) {
        return processDefault();
    }

    public void processLoginWithResult(CredentialsTO credentials, AuthResultTO result) {
        processDefault();
    }

    public AuthResultTO processLogout() {
        return processDefault();
    }

    public void processLogoutWithResult(AuthResultTO result) {
        processDefault();
    }
    
}
