/*
 * Singleton navigation action with no data, built with NavAction's default arguments.
 */
package ua.ralnorex.cosmos.core.action.navigation

object OpenCouponHistory : NavAction()
