/*
 * Navigation action that forwards only its source, DIRECT by default, to NavAction.
 */
package ua.ralnorex.cosmos.core.action.navigation

data class OpenCryptoLearningCenterList(
    val source: NavSource = NavSource.DIRECT,
) : NavAction(navSource = source)
