package com.fenvetro.dxmarket.client.model.order;

import com.fenvetro.dxmarket.api.ErrorTO;

/**
 * Resolver of errors coming from server to client messages
 */
public interface ServerErrorResolver {
	/**
	 * Returns client message corresponding to error
	 * @param errorTO - error from server
	 * @return client error message
	 */
	String resolve(ErrorTO errorTO);
}
