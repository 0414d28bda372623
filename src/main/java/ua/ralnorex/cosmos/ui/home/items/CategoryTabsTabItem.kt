/*
 * Describes one tab: its category, name key, display title, path and badge state.
 */
package ua.ralnorex.cosmos.ui.home.items

import ua.ralnorex.cosmos.ui.home.providers.TabBadgeState

data class CategoryTabsTabItem(
    val category: String,
    val nameKey: String,
    val title: String,
    val path: String,
    val badgeState: TabBadgeState
)
