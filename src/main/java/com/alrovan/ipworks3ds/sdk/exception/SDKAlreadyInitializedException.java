/*
 * Unchecked exception with a message and an optional cause. The one-argument form sets the cause
 * to null explicitly, so a later initCause call throws.
 */
package com.alrovan.ipworks3ds.sdk.exception;

public class SDKAlreadyInitializedException extends RuntimeException {
    public SDKAlreadyInitializedException(String detailMessage) {
        super(detailMessage, null);
    }

    public SDKAlreadyInitializedException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
