/*
 * Stateless singleton navigation action; equality falls back to NavAction's class comparison.
 */
package ua.ralnorex.cosmos.core.action.navigation

object GoBackFromUpload : NavAction()
