package com.ixrevan.sns.internal.features.presentation.prooface.utils;

import com.ixrevan.sns.internal.log.Logger;

/**
 * Logger for sumsub prooface module.
 */
public final class ProofaceLogger {

    /**
     * Shared instance for callers of logError, which is an instance method. logDebug is static.
     */
    public final static ProofaceLogger instance = new ProofaceLogger();

    // Default-argument bridge: bit 2 of the mask leaves out the throwable
    public static void logDebug$default(String message, Throwable err, int mask, Object marker) {
        // The marker and the other mask bits are ignored.
        logDebug(message, (mask & 2) != 0 ? null : err);
    }

    // Default-argument bridge: bit 2 of the mask leaves out the throwable
    public static void logError$default(ProofaceLogger logger, String message, Throwable err, int mask, Object marker) {
        logger.logError(message, (mask & 2) != 0 ? null : err);
    }

    /**
     * Log an error from prooface
     */
    public final void logError(String message, Throwable err) {
        // Both levels use the same logger name and tag, so error and debug output from this module
        // stays together. err may be null.
        Logger.Companion.get("SumSubProoface").e("Prooface", message, err);
    }

    /**
     * Log a debug message from prooface
     */
    public final static void logDebug(String message, Throwable err) {
        Logger.Companion.get("SumSubProoface").d("Prooface", message, err);
    }
}
