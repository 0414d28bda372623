/*
 * Unchecked exception for a repeated setup; passing null as the cause fixes it, so initCause
 * afterwards throws IllegalStateException.
 */
package com.jalvenex.mobilesdk.core.threeds2sdk.exceptions;

public class SDKAlreadyInitializedException extends RuntimeException {
    public SDKAlreadyInitializedException(String detailMessage) {
        super(detailMessage, null);
    }

    public SDKAlreadyInitializedException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
