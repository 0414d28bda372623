/*
 * Immutable snapshot of one pager's selected tab, pager height and per-page heights.
 */
package ua.ralnorex.cosmos.ui.home.providers

data class HomePagerUiState(
    val selectedTabIndex: Int? = null,
    val pagerHeight: Int = 0,
    val pageHeightByIndex: Map<Int, Int> = emptyMap()
)
