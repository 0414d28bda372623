/*
 * One rankings tab: a category, a private nameKey and a display title.
 */
package ua.ralnorex.cosmos.ui.home.items

data class RankingsTabItem(
    val category: String,
    private val nameKey: String,
    val title: String
)
