/*
 * Wraps a lambda as a LiveData Observer whose onChanged passes each value straight to it. Equality
 * and hashCode follow the wrapped function, so two wrappers of the same lambda compare equal and
 * hash alike.
 */
package ua.ralnorex.cosmos.ui.myaccounts

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class MyAccountsViewModelObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        this.function.invoke(value)
    }
}
