/*
 * Unchecked exception for use before setup; the one-argument constructor leaves the cause unset,
 * so initCause can still attach one later.
 */
package com.jalvenex.mobilesdk.core.threeds2sdk.exceptions;

public class SDKNotInitializedException extends RuntimeException {
    public SDKNotInitializedException(String detailMessage) {
        super(detailMessage);
    }

    public SDKNotInitializedException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
