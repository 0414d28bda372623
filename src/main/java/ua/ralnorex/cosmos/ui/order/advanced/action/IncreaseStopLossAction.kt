/*
 * Stateless singleton StopLossChangeAction case, paired with DecreaseStopLossAction.
 */
package ua.ralnorex.cosmos.ui.order.advanced.action

object IncreaseStopLossAction : StopLossChangeAction()
