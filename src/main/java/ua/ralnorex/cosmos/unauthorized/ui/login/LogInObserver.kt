/*
 * Adapts a lambda to a LiveData Observer. Equality and hash come from the wrapped lambda, so two
 * wrappers of the same lambda are equal.
 */
package ua.ralnorex.cosmos.unauthorized.ui.login

import androidx.lifecycle.Observer

private class LogInObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?> {

    override fun equals(other: Any?): Boolean {
        if (other is LogInObserver)
            return function == other.function
        return false
    }

    override fun hashCode() = function.hashCode()

    override fun onChanged(value: Any?) = function(value)
}
