/*
 * Unchecked exception with a message and an optional cause. The one-argument form leaves the cause
 * unset, so initCause can still be called later.
 */
package com.alrovan.ipworks3ds.sdk.exception;

public class SDKNotInitializedException extends RuntimeException {
    public SDKNotInitializedException(String detailMessage) {
        super(detailMessage);
    }

    public SDKNotInitializedException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
