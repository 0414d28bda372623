/*
 * Turns a suspending call into a cold Flow that emits its one result, cutting each attempt off
 * after timeoutMillis. Timeouts and IOExceptions restart the action after a fixed wait until
 * retries run out; any other exception fails the flow at once.
 */
package ua.ralnorex.cosmos.ui.withdraw

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.withTimeout
import ua.gartevan.cosmos.utils.logDebug
import java.io.IOException

/**
 * Runs [action] with a timeout, retrying on timeouts and I/O errors up to [maxRetries] times,
 * waiting [waitTimeContinueRetrying] milliseconds between attempts.
 */
fun <T> suspendWithTimeout(
    timeoutMillis: Long,
    maxRetries: Int,
    waitTimeContinueRetrying: Long,
    action: suspend () -> T
): Flow<T> = flow {
    try {
        val result = withTimeout(timeoutMillis) {
            action()
        }
        logDebug("fifi withTimeout result: $result")
        emit(result)
    } catch (e: Exception) {
        logDebug("fifi Exception in withTimeout: ${e::class.simpleName} - ${e.message}")
        throw e
    }
}.retryWhen { e, attempt ->
    if (attempt < maxRetries && (e is TimeoutCancellationException || e is IOException)) {
        logDebug("fifi Retrying... attempt: ${attempt + 1}, error: ${e.message}")
        delay(waitTimeContinueRetrying)
        true
    } else {
        false
    }
}.catch { e ->
    if (e !is TimeoutCancellationException && e !is IOException) {
        throw e
    }
    logDebug("fifi Request failed after retries: ${e.message}")
    throw e
}
