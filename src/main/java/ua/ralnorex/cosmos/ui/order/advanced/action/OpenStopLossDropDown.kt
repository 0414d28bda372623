/*
 * Stateless singleton StopLossChangeAction case with no payload, compared by identity.
 */
package ua.ralnorex.cosmos.ui.order.advanced.action

object OpenStopLossDropDown : StopLossChangeAction()
