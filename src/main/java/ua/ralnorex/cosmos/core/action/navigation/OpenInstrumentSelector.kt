/*
 * Navigation action whose symbols come from a function, not a fixed list. Since title has no
 * default, callers pass it by name.
 */
package ua.ralnorex.cosmos.core.action.navigation

data class OpenInstrumentSelector(
    val source: NavSource = NavSource.DIRECT,
    val title: String,
    val symbolsProvider: () -> List<String>,
) : NavAction(navSource = source)
