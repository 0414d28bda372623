/*
 * Navigation action requiring both a symbol and a name, compared by value.
 */
package ua.ralnorex.cosmos.core.action.navigation

data class RemoveFromFavorites(val symbol: String, val name: String,) : NavAction()
