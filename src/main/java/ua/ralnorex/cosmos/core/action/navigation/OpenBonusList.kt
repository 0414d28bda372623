/*
 * Navigation action carrying an optional account code and using NavAction's default constructor
 * arguments.
 */
package ua.ralnorex.cosmos.core.action.navigation

data class OpenBonusList(val accountCode: String = "") : NavAction()
