/*
 * Navigation action named OpenReferral that carries an integer title.
 */
package ua.ralnorex.cosmos.core.action.navigation

data class OpenReferral(val title: Int): NavAction()
