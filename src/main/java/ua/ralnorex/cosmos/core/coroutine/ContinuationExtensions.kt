package ua.ralnorex.cosmos.core.coroutine

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes only a continuation that is still active, so a late second callback or one after
 * cancellation is ignored.
 */
fun <T> CancellableContinuation<T>.resumeIfActive(value: T) {
    if (isActive) resume(value)
}
