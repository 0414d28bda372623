/*
 * Immutable warning: an id, a message and a severity, set once in the constructor and only read
 * afterwards. Its Severity enum is a separate type from the one in SecurityEventListener.
 */
package com.alrovan.ipworks3ds.sdk;

/**
 * A warning produced by the SDK's security checks during initialization.
 */
public class Warning {
    private final String id;
    private final String message;
    private final Severity severity;

    public enum Severity {
        LOW,
        MEDIUM,
        HIGH
    }

    public Warning(String id, String message, Severity severity) {
        this.id = id;
        this.message = message;
        this.severity = severity;
    }

    public String getID() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public Severity getSeverity() {
        return severity;
    }
}
