/*
 * Diff item whose equality, hash and both diff checks depend only on id and the exact runtime
 * class. Two items with the same id therefore count as having the same contents.
 */
package ua.ralnorex.cosmos.core.view.recycler

open class BaseDiffItem(
        val id: Long
) : DiffItem<BaseDiffItem> {

    override fun areContentsTheSame(otherItem: BaseDiffItem) = this == otherItem

    override fun isItemTheSame(otherItem: BaseDiffItem) = this.id == otherItem.id

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as BaseDiffItem
        return id == other.id
    }

    override fun hashCode(): Int {
        // Truncates the id to an Int, so ids that differ only in their upper bits share a hash.
        return id.toInt()
    }
}
