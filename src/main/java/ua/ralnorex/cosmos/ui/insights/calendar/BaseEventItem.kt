/*
 * Models a calendar event row for diffed lists: equals and hashCode compare both id and lang,
 * while isItemTheSame compares id alone, so two items that differ only in lang still count as the
 * same item.
 */
package ua.ralnorex.cosmos.ui.insights.calendar

import ua.ralnorex.cosmos.core.view.recycler.DiffItem

open class BaseEventItem(val id: Long, val lang: String) : DiffItem<BaseEventItem> {

    override fun areContentsTheSame(item: BaseEventItem): Boolean {
        return super.areContentsTheSame(item)
    }

    override fun isItemTheSame(otherItem: BaseEventItem): Boolean {
        return id == otherItem.id
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as BaseEventItem

        if (id != other.id) return false
        if (lang != other.lang) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + lang.hashCode()
        return result
    }

    companion object {
        /**
         * Shared sentinel holding the smallest possible Long id.
         */
        val EMPTY = BaseEventItem(Long.MIN_VALUE, "")
    }
}
