/*
 * A protocol error event wraps one ErrorMessage holding code and description.
 */
package com.alrovan.ipworks3ds.sdk.event;

public interface ProtocolErrorEvent {
    ErrorMessage getErrorMessage();
}
