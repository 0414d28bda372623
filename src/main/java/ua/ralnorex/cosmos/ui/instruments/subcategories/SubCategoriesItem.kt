/*
 * Describes one subcategory row for a diffing list, where the name alone decides item identity and
 * the generated equals over name, path, image and version decides content equality.
 */
package ua.ralnorex.cosmos.ui.instruments.subcategories

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean

import ua.ralnorex.cosmos.core.type.LazyString
import ua.ralnorex.cosmos.core.view.recycler.DiffItem

data class SubCategoriesItem(val name: LazyString<*>, val path: String, val image: Int, private val version: Long = 0L) : BaseObservable(),
    DiffItem<SubCategoriesItem> {
    override fun isItemTheSame(otherItem: SubCategoriesItem): Boolean {
        return name == otherItem.name
    }

    override fun areContentsTheSame(item: SubCategoriesItem): Boolean {
        return equals(item)
    }

    /**
     * Declared in the class body, so it is outside the generated equals and hashCode, and changing
     * it never makes areContentsTheSame return false.
     */
    val selected = ObservableBoolean()
}
