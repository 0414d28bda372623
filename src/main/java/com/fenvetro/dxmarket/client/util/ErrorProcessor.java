/*
 * Maps a market ErrorTO and the id of the request it belongs to onto another ErrorTO.
 */
package com.fenvetro.dxmarket.client.util;

import com.fenvetro.dxmarket.api.ErrorTO;

public interface ErrorProcessor {
    ErrorTO transformMarketError(ErrorTO marketError, long requestId);
}
