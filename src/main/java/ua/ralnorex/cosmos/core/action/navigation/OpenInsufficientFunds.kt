/*
 * Navigation action carrying the required margin, which defaults to 0.0 when omitted.
 */
package ua.ralnorex.cosmos.core.action.navigation

class OpenInsufficientFunds(val reqMargin: Double = 0.0) : NavAction()
