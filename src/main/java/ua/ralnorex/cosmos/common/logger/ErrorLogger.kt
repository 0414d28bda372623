/*
 * Sends errors and info messages through one private logInternal method. Public entry points wrap
 * server errors or plain messages in private exception types, supply a default tag and decide
 * whether Crashlytics may be used. Every call ends in a FullStory error log. Crashlytics recording
 * and showErrorMessage run only when Crashlytics is allowed, isReleaseBuild holds and a throwable
 * is present.
 */
package ua.ralnorex.cosmos.common.logger

import com.fenvetro.dxmarket.api.ErrorTO
import com.fullstory.FS
import com.google.firebase.crashlytics.FirebaseCrashlytics
import ua.ralnorex.cosmos.core.error.showErrorMessage

object ErrorLogger {

    // the build type of this build is "release"
    val isReleaseBuild: Boolean
        get() = "release".equals("release", ignoreCase = true)

    @JvmOverloads
    fun logServerError(errorTO: ErrorTO, tag: String = "EXCEPTION_LOG_TAG") =
        logInternal(ServerException(errorTO), errorTO.errorCode, tag, true)

    @JvmOverloads
    fun logErrorMessage(message: String, tag: String = "EXCEPTION_LOG_TAG") =
        logInternal(LogException(message), null, tag, true)

    @JvmOverloads
    fun logThrowable(throwable: Throwable, tag: String = "EXCEPTION_LOG_TAG") =
        logInternal(throwable, null, tag, true)

    fun logThrowableWithMessage(throwable: Throwable, message: String, tag: String) =
        logInternal(throwable, message, tag, true)

    fun logServerErrorWithoutCrashlytics(errorTO: ErrorTO, tag: String) =
        logWithoutCrashlytics(ServerException(errorTO), errorTO.errorCode, tag)

    @JvmOverloads
    fun logInfo(message: String, tag: String = "INFORMATION_LOG_TAG") =
        logWithoutCrashlytics(null, message, tag)

    @JvmOverloads
    fun logInfoThrowable(throwable: Throwable, tag: String = "INFORMATION_LOG_TAG") =
        logWithoutCrashlytics(throwable, null, tag)

    fun logThrowableWithMessageNoCrashlytics(throwable: Throwable, message: String, tag: String) =
        logWithoutCrashlytics(throwable, message, tag)

    private fun logWithoutCrashlytics(
        throwable: Throwable?,
        message: String?,
        tag: String
    ) = logInternal(throwable, message, tag, false)

    private fun logInternal(
        throwable: Throwable?,
        message: String?,
        tag: String,
        useCrashlytics: Boolean
    ) {
        // Message precedence is the explicit message, then the throwable's localized message, then
        // its plain message, then a fixed fallback. For example, logServerError logs the error
        // code rather than the server text.
        val logMessage = message ?: (throwable?.localizedMessage ?: throwable?.message)
            ?: "Unexpected exception"
        if (useCrashlytics && isReleaseBuild) {
            throwable?.let {
                FirebaseCrashlytics.getInstance().recordException(it)
                showErrorMessage(logMessage)
            }
        }
        // Runs on every call, and the throwable is null for logInfo.
        FS.log_e(tag, logMessage, throwable)
    }

    /**
     * Carries the server's message, so recorded exceptions show it while the error code goes in as
     * the log message.
     */
    private class ServerException(errorTO: ErrorTO) : Exception(errorTO.message)
    private class LogException(message: String) : Exception(message)

}
