/*
 * Supplies the RequestManager that receives start and finish callbacks for requests.
 */
package com.fenvetro.dxmarket.client.model.atomic.manager;

public interface RequestManagerProvider {
	RequestManager provideRequestManager();
}
