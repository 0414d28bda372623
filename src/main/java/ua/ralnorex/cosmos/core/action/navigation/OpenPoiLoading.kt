/*
 * Navigation action with two flags, both true by default, so OpenPoiLoading() passes both as true
 * while NavAction keeps its defaults.
 */
package ua.ralnorex.cosmos.core.action.navigation

data class OpenPoiLoading(
    val isCountDownState: Boolean = true,
    val showLoading: Boolean = true
) : NavAction()
