/*
 * Stateless singleton NavAction; it carries nothing, so its type alone identifies the request.
 */
package ua.ralnorex.cosmos.core.action.navigation

object ShowOneClickTradingConfirmDialog : NavAction()
