/*
 * Holds one analysis entry's id, display strings, title model, image and click action for the
 * paged list.
 */
package ua.ralnorex.cosmos.ui.pagedlist.items

import ua.ralnorex.cosmos.ui.insights.analysis.presentation.list.AnalysisItemTitle
import ua.ralnorex.cosmos.ui.insights.analysis.presentation.list.ThemedImageModel

/**
 * As a data class, equality also compares the onClick lambda, so copies with new lambdas differ.
 */
data class AnalysisItem(
    val id: Long,
    val symbol: String,
    val date: String,
    val title: AnalysisItemTitle,
    val summary: String,
    val image: ThemedImageModel,
    val onClick: () -> Unit,
) : PagedListItem()
