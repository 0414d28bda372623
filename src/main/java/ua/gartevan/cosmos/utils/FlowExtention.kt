/*
 * Runs a suspending action under a per-attempt timeout inside a one-value flow, retries failures
 * after a fixed delay, and turns the last failure into null. firstOrNull returns the first value
 * emitted, which is either the action's result or that null.
 */
package ua.gartevan.cosmos.utils

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.withTimeout

suspend fun <T> suspendWithTimeoutAndRetry(
    timeoutMillis: Long = 15000L,
    waitTimeContinueRetrying: Long = 2000L,
    maxRetries: Int = 3,
    action: suspend () -> T
): T? {
    return flow<T?> {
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
    }
    .retryWhen { cause, attempt ->
        logDebug("fifi withTimeout cause: $cause  attempt=$attempt"   )
        // Attempts count from zero, so with maxRetries 3 the action runs at most four times, and
        // the defaults give a worst case of 4 × 15000 + 3 × 2000 = 66000 ms.
        if (attempt < maxRetries) {
            logDebug("fifi Retrying... attempt: ${attempt + 1}, error: ${cause.message}")
            delay(waitTimeContinueRetrying)
            true // <-- retry
        } else {
            false // <-- stop retrying and finish
        }
    }
    .catch { e ->
        logDebug("fifi Request failed: ${e.message}")
        emit(null)
    }
    .firstOrNull()
}
