/*
 * Compares two tab lists for RecyclerView. Rows match by id and count as unchanged only when all
 * fields are equal, so a retitled tab keeps its identity but is reported as changed.
 */
package ua.ralnorex.cosmos.ui.trade

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.DiffUtil

@StabilityInferred(parameters = 0)
class TabDiffUtil(
    private var oldList: List<InstrumentsTabItem>,
    private var newList: List<InstrumentsTabItem>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].id == newList[newItemPosition].id

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
