/*
 * Adapts a plain function to a LiveData Observer. Equality and hashCode depend only on the wrapped
 * function, so two adapters around the same function count as the same observer.
 */
package ua.ralnorex.cosmos.ui.home.providers

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

private class FunctionObserverAdapter(
    private val function: (Any?) -> Unit
) : FunctionAdapter, Observer<Any?> {
    override fun equals(other: Any?): Boolean {
        // A match needs another Observer that is also a FunctionAdapter with an equal delegate;
        // anything else compares unequal.
        return if (other is Observer<*> && other is FunctionAdapter) {
            function == other.functionDelegate
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(it: Any?) {
        function(it)
    }
}
