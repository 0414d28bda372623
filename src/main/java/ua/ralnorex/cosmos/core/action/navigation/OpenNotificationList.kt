/*
 * Singleton navigation action with no parameters, built with NavAction's default arguments.
 */
package ua.ralnorex.cosmos.core.action.navigation

object OpenNotificationList : NavAction()
