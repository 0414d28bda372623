/*
 * Declares the severity levels and the kinds of security event the SDK reports, from root and
 * tampering to emulator and debugging.
 */
package com.alrovan.ipworks3ds.sdk;

/**
 * Receives the security events the SDK detects.
 */
public interface SecurityEventListener {
    enum Severity {
        LOW,
        MEDIUM,
        HIGH
    }

    enum SecurityEvent {
        ROOT,
        TAMPERED,
        INSTALLED_FROM_UNTRUSTED_STORE,
        HOOK,
        EMULATOR,
        DEBUGGING,
        DEBUG_ENABLED
    }

    void a(Severity severity, SecurityEvent securityEvent);
}
