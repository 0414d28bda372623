/*
 * Carries an optional underlying cause in its own field rather than passing it to the superclass.
 */
package com.fenvetro.mobtr.net;

public class TransportException extends Exception {
    private Throwable transportCause;

    public TransportException(String message) {
        super(message);
    }

    public TransportException(String message, Throwable transport_cause) {
        super(message);
        transportCause = transport_cause;
    }

    /**
     * Returns null when the exception was built with a message only.
     */
    public Throwable getParentException() {
        return transportCause;
    }
}
