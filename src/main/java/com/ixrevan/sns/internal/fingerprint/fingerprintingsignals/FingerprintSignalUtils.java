/*
 * Normalizes a signal name by replacing each space with an underscore and lowercasing in the root
 * locale, so "Screen Width" becomes "screen_width".
 */
package com.ixrevan.sns.internal.fingerprint.fingerprintingsignals;

import java.util.Locale;

import kotlin.text.StringsKt;

/**
 * Utils used for FP signal creation
 */
public abstract class FingerprintSignalUtils {

    public static final String normalizeSignalName(String name) {
        return toSnakeCase(name);
    }

    public static final String toSnakeCase(String name) {
        return StringsKt.replace(name, " ", "_", false).toLowerCase(Locale.ROOT);
    }
}
