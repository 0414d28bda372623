/*
 * Wraps a Kotlin function as a LiveData Observer whose equality follows the wrapped function.
 */
package ua.ralnorex.cosmos.ui.home.providers

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class EconomicCalendarObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) = function(t)

    /**
     * Two adapters are equal when both are Observer and FunctionAdapter and delegate to equal
     * functions, whatever their concrete class.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    /**
     * Hashes the delegate so equal adapters share a hash code, matching equals.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
