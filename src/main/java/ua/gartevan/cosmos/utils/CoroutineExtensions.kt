/*
 * Sends a value without suspending and reports whether it succeeded. A closed channel or a
 * cancellation gives false instead of an exception.
 */
package ua.gartevan.cosmos.utils

import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.SendChannel

fun <E> SendChannel<E>.offerSafely(value: E): Boolean {
    return if (isClosedForSend) false
    else {
        try {
            trySend(value).isSuccess
        } catch (e: CancellationException) {
            false
        }
    }
}
