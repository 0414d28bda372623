/*
 * Fans each log call out to all registered loggers in registration order; with none registered,
 * messages are dropped.
 */
package com.moengage.condition.evaluator

object LoggerHandler {
    private val loggers = LinkedHashMap<String, Logger>()
    fun log(
        level: LogLevel = LogLevel.VERBOSE,
        throwable: Throwable? = null,
        message: () -> String
    ) {
        dispatch(level, throwable, message)
    }

    fun dispatch(logLevel: LogLevel, throwable: Throwable?, message: () -> String) {
        loggers.forEach { (_, logger) ->
            logger.log(logLevel, throwable, message)
        }
    }

    /**
     * The first logger for a key wins; later registrations with the same key are ignored.
     */
    fun registerLogger(key: String, logger: Logger) {
        if (loggers[key] == null) {
            loggers[key] = logger
        }
    }
}
