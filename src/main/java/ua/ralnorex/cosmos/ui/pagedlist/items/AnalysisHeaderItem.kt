/*
 * Pairs a themed image with an analysis entry and a click action, as one paged-list header entry.
 */
package ua.ralnorex.cosmos.ui.pagedlist.items

import ua.ralnorex.cosmos.ui.insights.analysis.presentation.list.ThemedImageModel

data class AnalysisHeaderItem(
    val image: ThemedImageModel,
    val analysisItem: AnalysisItem,
    val onClick: () -> Unit,
) : PagedListItem()
