/*
 * Wraps a lambda as a LiveData observer. Equality and hashing follow the wrapped function, so two
 * wrappers of one lambda count as the same observer.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class RegistrationViewModelObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Uses the same delegate as equals, which keeps the hash consistent with equality.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) = function(value)
}
