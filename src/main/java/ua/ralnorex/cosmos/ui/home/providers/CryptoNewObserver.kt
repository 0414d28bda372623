/*
 * Wraps a function as a LiveData Observer that hands each value straight to it. Equality and hash
 * come from the wrapped function, so two wrappers around the same function count as one observer
 * wherever equals decides.
 */
package ua.ralnorex.cosmos.ui.home.providers

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class CryptoNewObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
