/*
 * Callbacks that AuthActionTO.visitBy and visitWithResultBy dispatch to, one pair each for login
 * and logout.
 */
package com.fenvetro.dxmarket.api.authentication;

public interface AuthActionVisitor {

    AuthResultTO processLogin(CredentialsTO credentials);

    void processLoginWithResult(CredentialsTO credentials, AuthResultTO result);

    AuthResultTO processLogout();

    void processLogoutWithResult(AuthResultTO result);

}
