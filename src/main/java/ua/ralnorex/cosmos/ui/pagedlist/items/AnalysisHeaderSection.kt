/*
 * Groups header items into one paged-list entry, with a callback taking a page index and the
 * items.
 */
package ua.ralnorex.cosmos.ui.pagedlist.items

data class AnalysisHeaderSection(
    val items: List<AnalysisHeaderItem>,
    val onPageSelected: (Int, List<AnalysisHeaderItem>) -> Unit,
) : PagedListItem()
