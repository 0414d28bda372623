/*
 * Models one selectable theme row (id, title resource, observable checked flag) and defines how
 * the list differ matches rows and how rows compare, hash and print.
 */
package ua.ralnorex.cosmos.ui.menu.theme.adapter.model

import androidx.databinding.ObservableBoolean

import ua.ralnorex.cosmos.core.view.recycler.DiffItem

class ThemeItem(
    val id: String,
    val titleRes: Int,
    val checked: ObservableBoolean
) : DiffItem<ThemeItem> {

    override fun isItemTheSame(otherItem: ThemeItem): Boolean {
        // Rows match only when both the id and the current checked value agree, so toggling the
        // flag makes a row count as a different item.
        return id == otherItem.id && checked.get() == otherItem.checked.get()
    }

    override fun areContentsTheSame(item: ThemeItem) = super.areContentsTheSame(item)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ThemeItem

        return id == other.id && titleRes == other.titleRes && checked == other.checked
    }

    override fun hashCode(): Int =
        (titleRes * 31 + id.hashCode()) * 31 + checked.hashCode()

    override fun toString(): String =
        "id=$id, title=$titleRes, checked=${checked.get()}"

    companion object
}
