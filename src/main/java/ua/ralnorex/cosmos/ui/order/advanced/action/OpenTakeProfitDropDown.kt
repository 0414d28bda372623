/*
 * Stateless singleton declared as a StopLossChangeAction case, carrying no payload.
 */
package ua.ralnorex.cosmos.ui.order.advanced.action

object OpenTakeProfitDropDown : StopLossChangeAction()
