/*
 * Sends log lines to FS, but only while the private loggingEnabled flag is true, and it starts
 * false. The tagged helpers use the caller's class simple name as the tag. logAtLevel forwards
 * only INFO and ERROR, so calls at the default level reach nothing. Several functions have empty
 * bodies and drop their input.
 */
package ua.gartevan.cosmos.utils

import android.util.Log

import com.fullstory.FS

/** When false, all logging is skipped */
private var loggingEnabled = false

private fun Any.getClassTag(): String {
    // Anonymous classes have no simple name, so they log under "LOGGER_LOG".
    return this::class.simpleName ?: "LOGGER_LOG"
}

fun logTrace(msg: String) {
}

fun logDebug(msg: String) {
}

/**
 * Debug lines go under the source's class name; logAtLevel forwards no DEBUG line.
 */
fun logDebug(source: Any?, message: String) {
    logAtLevel(source?.getClassTag() ?: "LOGGER_LOG", message)
}

fun logInfo(msg: String) {
}

fun logNotice(msg: String) {
}

fun logWarn(msg: String) {
}

fun Any.logError(message: String? = null, error: Throwable? = null) {
    logTaggedError(getClassTag(), message, error)
}

fun logWtf(msg: String) {
}

fun Any.logClassDebug(message: String) {
    logAtLevel(getClassTag(), message)
}

fun logTaggedError(tag: String, message: String?, error: Throwable?) {
    if (!loggingEnabled) return

    // The throwable is passed on along with the message.
    FS.log_e(tag, message, error)
}

fun logAtLevel(
    tag: String,
    message: String?,
    logLevel: Int = Log.DEBUG
) {
    if (!loggingEnabled) return

    when (logLevel) {
        Log.INFO -> FS.log_i(tag, message)
        Log.ERROR -> FS.log_e(tag, message)
    }

}

fun reportError(field: String, errorCode: String) {
}

fun Any.logD(message: String) = logClassDebug(message)

fun logErrorDetails(tag: String, message: String?, error: Throwable?) = logTaggedError(tag, message, error)
