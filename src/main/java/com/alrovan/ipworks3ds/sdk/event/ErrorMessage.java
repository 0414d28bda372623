/*
 * A protocol error given as a code and a description text.
 */
package com.alrovan.ipworks3ds.sdk.event;

public interface ErrorMessage {
    String getErrorCode();

    String getErrorDescription();
}
