package com.fenvetro.utils;

/**
 * Reports unexpected model states to the logger the application installs with {@link #init}.
 * Before that, messages are dropped.
 */
public final class ModelLogger {

    public static final String ERROR_STATE_TAG = "ERROR_STATE_TAG";

    /**
     * Receives the messages.
     */
    public interface Logger {
        void log(String tag, String message);
    }

    private static volatile Logger logger;

    private ModelLogger() {
    }

    public static void init(Logger logger) {
        ModelLogger.logger = logger;
    }

    public static void log(String tag, String message) {
        Logger l = logger;
        if (l != null)
            l.log(tag, message);
    }
}
