/*
 * Adapts the fragment's handle method into a (NavAction) -> NavResult function and returns the
 * NavResult the fragment gives for each action.
 */
package ua.ralnorex.cosmos.ui.payment.base.view

import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult

private class DepositActionHandler(
    private val fragment: BasePaymentFragment<*, *>
) : (NavAction) -> NavResult {
    override fun invoke(action: NavAction): NavResult {
        return fragment.handle(action)
    }
}
