/*
 * Recent-search update action whose source, DIRECT by default, is passed on as the base navSource.
 */
package ua.ralnorex.cosmos.core.action.navigation

data class UpdateRecentSearch(
    val source: NavSource = NavSource.DIRECT,
) : NavAction(navSource = source)
