/*
 * A list item keyed by an integer id with an optional background; equal ids mark the same item for
 * diffing, and equals also compares the background.
 */
package ua.ralnorex.cosmos.common.adapter

import ua.ralnorex.cosmos.core.background.BackgroundRes
import ua.ralnorex.cosmos.core.view.recycler.DiffItem

open class CosmosInfoItem(val id: Int, val background: BackgroundRes?) : DiffItem<CosmosInfoItem> {
    override fun isItemTheSame(otherItem: CosmosInfoItem) = id == otherItem.id

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Requires the exact same runtime class, so a subclass instance never equals a base
        // instance with identical fields.
        if (javaClass != other?.javaClass) {
            return false
        }
        other as CosmosInfoItem

        if (id != other.id) {
            return false
        }
        if (background != other.background) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null background hashes as 0, so id 3 with no background gives 93.
        return 31 * id + (background?.hashCode() ?: 0)
    }

    companion object {
        const val BACKGROUND_KEY = "BACKGROUND_KEY"
    }
}
