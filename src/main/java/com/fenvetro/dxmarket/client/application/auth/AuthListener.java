/*
 * Callback contract for auth events: a completed action with its result, and a logout.
 */
package com.fenvetro.dxmarket.client.application.auth;

public interface AuthListener {

    void onActionPerformed(AuthActionWithResult actionWithResult);

    void logout();
}
