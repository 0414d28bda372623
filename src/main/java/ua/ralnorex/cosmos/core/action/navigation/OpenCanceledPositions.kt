/*
 * Singleton navigation action with no parameters; it relies on every NavAction default.
 */
package ua.ralnorex.cosmos.core.action.navigation

object OpenCanceledPositions : NavAction()
