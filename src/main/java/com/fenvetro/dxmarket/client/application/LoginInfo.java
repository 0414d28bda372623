/*
 * Minimal view of the stored login state: the visitor that handles auth results, the current
 * credentials, and whether a user is stored.
 */
package com.fenvetro.dxmarket.client.application;

import com.fenvetro.dxmarket.api.authentication.AuthActionVisitor;
import com.fenvetro.dxmarket.api.authentication.CredentialsTO;

public interface LoginInfo {
    AuthActionVisitor getActionVisitor();

    CredentialsTO getCurrentCredentials();

    boolean isFilled();
}
