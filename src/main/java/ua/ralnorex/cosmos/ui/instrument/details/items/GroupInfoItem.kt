/*
 * Groups a list of child items into one item on a square background, so the group's equality and
 * hash follow its children.
 */
package ua.ralnorex.cosmos.ui.instrument.details.items

import androidx.compose.runtime.internal.StabilityInferred
import com.ralmetro.android.R
import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.background.Square

@StabilityInferred(parameters = 0)
class GroupInfoItem(
    id: Int,
    val gridItems: List<CosmosInfoItem>
) : CosmosInfoItem(id, Square(R.attr.w)) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false
        other as GroupInfoItem
        // List equality goes element by element in order, so reordering the children, or any
        // change a child's equals detects, makes the groups differ.
        if (gridItems != other.gridItems) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + gridItems.hashCode()
        return result
    }

    companion object
}
