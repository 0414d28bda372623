package ua.ralnorex.cosmos.ui.message.tab

import ua.ralnorex.cosmos.ui.message.model.SiteMessageModel

/**
 * Immutable UI snapshot of one Message Center tab.
 */
data class MessageListUiState(
    /** Messages loaded in this tab. */
    val items: List<SiteMessageModel> = emptyList(),
    /** Current page number. */
    val pageNo: Int = 1,
    /** Whether more pages can be loaded. */
    val hasMore: Boolean = true,
    /** Whether the first load is in progress. */
    val isInitialLoading: Boolean = false,
    /** Whether a load-more request is in progress. */
    val isPageLoading: Boolean = false,
    /** Whether a pull-to-refresh is in progress. */
    val isRefreshing: Boolean = false
)
