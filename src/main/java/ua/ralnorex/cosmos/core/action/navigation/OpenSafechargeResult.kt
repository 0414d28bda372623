/*
 * Navigation action carrying an integer result; every NavAction parameter keeps its default.
 */
package ua.ralnorex.cosmos.core.action.navigation

data class OpenSafechargeResult(val result: Int) : NavAction()
