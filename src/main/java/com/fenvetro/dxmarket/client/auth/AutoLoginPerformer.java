/*
 * Strategy that tries to log in automatically through the given AuthManager and reports the
 * outcome as a boolean.
 */
package com.fenvetro.dxmarket.client.auth;

/**
 * @noinspection UnnecessaryInterfaceModifier
 */
public interface AutoLoginPerformer {

    public boolean performAutoLogin(AuthManager authManager);

}
