/*
 * Receives every dispatched log entry; message is a lambda so text is built lazily.
 */
package com.moengage.condition.evaluator

fun interface Logger {
    fun log(logLevel: LogLevel, throwable: Throwable?, message: () -> String)
}
