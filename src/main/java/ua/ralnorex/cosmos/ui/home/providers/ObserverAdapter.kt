/*
 * Wraps a plain lambda as a LiveData Observer whose equality and hash follow the wrapped lambda.
 */
package ua.ralnorex.cosmos.ui.home.providers

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

private class ObserverAdapter<T>(
    private val callback: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        callback.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = callback

    /**
     * Two adapters around the same lambda are equal, and anything that is not both an Observer and
     * a FunctionAdapter never is.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int = functionDelegate.hashCode()

}
