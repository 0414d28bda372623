/*
 * One selectable filter row: its label, check state, selection type and the FilterAction it sends
 * when picked.
 */
package ua.ralnorex.cosmos.ui.filter

import ua.ralnorex.cosmos.core.view.recycler.DiffItem
import ua.ralnorex.cosmos.ui.account.statement.adapter.SelectionType

class FilterItem<F>(
    val id: Long,
    val description: String,
    val checked: Boolean,
    val action: FilterAction<F>,
    val selectionType: SelectionType,
    val imageSrc: Int = 0,
    var start: Long = 0,
    var end: Long = 0
) : DiffItem<FilterItem<F>> {

    /**
     * Rows are matched by id only, so a row whose checked flag flips still counts as the same row.
     */
    override fun isItemTheSame(otherItem: FilterItem<F>): Boolean {
        return id == otherItem.id
    }
}
