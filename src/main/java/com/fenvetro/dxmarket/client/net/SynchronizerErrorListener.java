/*
 * Callback interface with a single no-argument onError notification.
 */
package com.fenvetro.dxmarket.client.net;

public interface SynchronizerErrorListener {

  void onError();

}
