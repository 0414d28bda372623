/*
 * A finished challenge: the SDK transaction id and its resulting status.
 */
package com.alrovan.ipworks3ds.sdk.event;

public interface CompletionEvent {
    String getSDKTransactionID();

    String getTransactionStatus();
}
