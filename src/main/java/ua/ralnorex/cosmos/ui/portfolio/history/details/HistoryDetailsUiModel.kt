/*
 * Holds everything the details screen renders: the amount chip, the status label and the ordered
 * detail rows.
 */
package ua.ralnorex.cosmos.ui.portfolio.history.details

import ua.ralnorex.cosmos.ui.pagedlist.items.ChipModel
import ua.ralnorex.cosmos.ui.pagedlist.items.HistoryStatusModel

data class HistoryDetailsUiModel(
    val amountChip: ChipModel,
    val statusModel: HistoryStatusModel,
    val items: List<HistoryDetailsRowModel>,
)
