/*
 * Adapts a plain function into a LiveData Observer that forwards each changed value to it.
 */
package ua.ralnorex.cosmos.ui.payment.base.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class ObserverFunctionAdapter(
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {

    override val functionDelegate: Function<*>
        get() = function

    override fun onChanged(value: Any?) = function(value)

    /**
     * An adapter equals only another Observer that is a FunctionAdapter wrapping an equal
     * function, and hashCode follows the same delegate.
     */
    override fun equals(other: Any?): Boolean = when (other) {
        is Observer<*> -> other is FunctionAdapter && functionDelegate == other.functionDelegate
        else -> false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
