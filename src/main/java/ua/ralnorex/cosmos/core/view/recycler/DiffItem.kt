package ua.ralnorex.cosmos.core.view.recycler

/**
 * Item interface used with [CosmosDiffAdapter] to perform DiffUtil logic.
 * @param ITEM subclass of the [DiffItem]
 */
interface DiffItem<ITEM> {

    /**
     * Check if items contents are the same
     * @return true if items contents are the same, otherwise false.
     */
    fun areContentsTheSame(otherItem: ITEM): Boolean {
        // Falls back to equals, so without an equals override only the same instance counts as
        // unchanged.
        return equals(otherItem)
    }

    /**
     * Check if items are same
     * @return true if items are the same, otherwise false.
     */
    fun isItemTheSame(otherItem: ITEM): Boolean
}
