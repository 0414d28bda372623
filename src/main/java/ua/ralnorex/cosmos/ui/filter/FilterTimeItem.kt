/*
 * Holds one time filter choice for a list, with equality and diff identity narrowed to its time
 * value.
 */
package ua.ralnorex.cosmos.ui.filter

import ua.ralnorex.cosmos.core.view.recycler.DiffItem
import ua.ralnorex.cosmos.ui.account.statement.adapter.SelectionType

/**
 * [type] - long value for generate time in some enum
 */
data class FilterTimeItem(
    val name: String,
    val type: Long,
    val resId: Int,
    val default: Boolean,
    val action: FilterAction<*>,
    val selectionType: SelectionType,
    val start: Long,
    val end: Long
) : DiffItem<FilterTimeItem> {

    override fun isItemTheSame(otherItem: FilterTimeItem): Boolean {
        return type == otherItem.type
    }

    /**
     * Only type and resId are compared, so two TODAY items that differ in name or default are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FilterTimeItem

        if (type != other.type) return false
        if (resId != other.resId) return false

        return true
    }

    /**
     * The hash comes from type alone, which matches equals because equal items share a type.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result
        return result
    }
}
