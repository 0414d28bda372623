package ua.ralnorex.cosmos.core.action.navigation

/**
 * Navigation action that opens the languages screen.
 *
 * @param source The source of the navigation action.
 */
data class OpenLanguages(
    val source: NavSource = NavSource.DIRECT,
) : NavAction(navSource = source)
