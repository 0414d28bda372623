/*
 * Navigation action carrying only an instrument symbol and using NavAction's default constructor
 * arguments.
 */
package ua.ralnorex.cosmos.core.action.navigation

class OpenAssetInfo(val instrumentSymbol: String) : NavAction()
