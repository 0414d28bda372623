/*
 * Bundles what a paged list needs: a domain-item counter over the rows, empty-state models,
 * starting rows and loading options.
 */
package ua.ralnorex.cosmos.ui.pagedlist

import ua.ralnorex.cosmos.ui.insights.emptystate.EmptyResultsModel
import ua.ralnorex.cosmos.ui.pagedlist.items.PagedListItem
import ua.ralnorex.cosmos.ui.portfolio.empty.MakeTaskState

/**
 * Only emptyResultTaskModel can be reassigned after construction, and loadOnStart is true unless
 * passed.
 */
class PagedListConfig(
    val getDomainItemsCount: (List<PagedListItem>) -> Int,
    val emptyResultModel: EmptyResultsModel,
    var emptyResultTaskModel: MakeTaskState? = null,
    val emptyResultFilterModel: FilterEmptyResultsModel,
    val initialState: List<PagedListItem>,
    val prerequisites: FetchingPrerequisites? = null,
    val loadOnStart: Boolean = true
)
