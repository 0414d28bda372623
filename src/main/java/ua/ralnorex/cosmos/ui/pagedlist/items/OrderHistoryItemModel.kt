/*
 * Paged-list entry for an order history row, nesting a chip model and a status model, with tags,
 * icon URL and click action.
 */
package ua.ralnorex.cosmos.ui.pagedlist.items

data class OrderHistoryItemModel(
    val id: Int,
    val name: String,
    val amountChip: ChipModel,
    val price: String,
    val statusModel: HistoryStatusModel,
    val tags: List<String>,
    val instrumentIconUrl: String,
    val onClick: () -> Unit,
) : PagedListItem()
