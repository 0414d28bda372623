/*
 * Describes one crypto tab by its category, name key, display title and badge state.
 */
package ua.ralnorex.cosmos.ui.home.items

import ua.ralnorex.cosmos.ui.home.providers.TabBadgeState

data class CryptoTabsTabItem(
    val category: String,
    val nameKey: String,
    val title: String,
    val badgeState: TabBadgeState,
)
