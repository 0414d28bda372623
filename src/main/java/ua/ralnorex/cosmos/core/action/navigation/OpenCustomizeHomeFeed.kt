/*
 * Navigation action carrying a list of CustomFeedOption values, using NavAction's default
 * arguments.
 */
package ua.ralnorex.cosmos.core.action.navigation

import ua.ralnorex.cosmos.ui.home.feed.CustomFeedOption

data class OpenCustomizeHomeFeed(
    val options: List<CustomFeedOption>
) : NavAction()
