/*
 * Unchecked exception for rejected input; Customization passes the rejected value as the message.
 * The one-argument form sets no cause.
 */
package com.alrovan.ipworks3ds.sdk.exception;

public class InvalidInputException extends RuntimeException {
    public InvalidInputException(String detailMessage) {
        super(detailMessage, null);
    }

    public InvalidInputException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
