/*
 * Navigation action holding a URL string, with every NavAction parameter left at its default.
 */
package ua.ralnorex.cosmos.core.action.navigation

data class OpenExternalBrowser(val url: String) : NavAction()
