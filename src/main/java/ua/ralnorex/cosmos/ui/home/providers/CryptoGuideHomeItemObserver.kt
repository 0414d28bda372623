/*
 * Adapts a plain function into a LiveData Observer that passes each changed value to it.
 * FunctionAdapter exposes the wrapped function, so two wrappers of an equal function compare and
 * hash as the same observer.
 */
package ua.ralnorex.cosmos.ui.home.providers

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class CryptoGuideHomeItemObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Observers wrapping equal functions are treated as the same observer
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hashes the wrapped function so the hash agrees with equals, which compares only the
     * delegates.
     */
    override fun hashCode() = function.hashCode()
}
