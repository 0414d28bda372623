/*
 * Adapts SubCategoriesItem rows for the diff-based recycler adapter: every position uses one
 * layout, each holder is built on the subcategory list binding, and a click reported by a holder
 * goes to the callback given at construction.
 */
package ua.ralnorex.cosmos.ui.instruments.subcategories

import androidx.databinding.ViewDataBinding

import com.ralmetro.android.R
import com.ralmetro.android.databinding.SubcategoriesListItemBinding

import ua.ralnorex.cosmos.core.view.recycler.CosmosDiffAdapter
import ua.ralnorex.cosmos.ui.instruments.holders.SubcategoryItemHolder

class SubcategoriesAdapter(private val onSubcategoryClick: (SubCategoriesItem) -> Unit) : CosmosDiffAdapter<SubCategoriesItem, SubcategoryItemHolder>() {

    override fun getViewType(position: Int) = R.layout.oh

    /**
     * The cast requires the layout from getViewType to inflate to SubcategoriesListItemBinding;
     * any other binding throws ClassCastException here.
     */
    override fun createViewHolder(binding: ViewDataBinding, layoutId: Int) = SubcategoryItemHolder(binding as SubcategoriesListItemBinding) { notifySubcategoryClick(it) }

    private fun notifySubcategoryClick(item: SubCategoriesItem) {
        onSubcategoryClick(item)
    }
}
