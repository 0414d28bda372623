/*
 * Callback contract that receives an error transfer object through onError.
 */
package com.fenvetro.dxmarket.client.application.auth;

import com.fenvetro.dxmarket.api.ErrorTO;

public interface HandshakeErrorListener {

    public void onError(ErrorTO error);
}
