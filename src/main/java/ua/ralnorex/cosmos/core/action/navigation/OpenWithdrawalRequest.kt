/*
 * Singleton navigation action with no data, so every dispatch shares one instance.
 */
package ua.ralnorex.cosmos.core.action.navigation

object OpenWithdrawalRequest : NavAction()
