/*
 * Holds one sort-list row whose values are databinding observable holders, kept in mutable
 * properties.
 */
package ua.ralnorex.cosmos.ui.instruments.adapter

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import ua.ralnorex.cosmos.core.view.recycler.DiffItem

data class SortItem(
    private val id: Int,
    var hasFavorites: ObservableBoolean,
    var addFavoriteEnable: ObservableBoolean,
    var typeText: ObservableField<String>,
    var direction: ObservableBoolean
) : DiffItem<SortItem> {
    /**
     * Identity rests on id alone, while the generated data class equality compares all five
     * constructor properties.
     */
    override fun isItemTheSame(otherItem: SortItem) = otherItem.id == this.id

}
