/*
 * Adapter for the category shortcut list in which every row uses the same layout and binding type.
 * Row ids come from ShortcutCategoryItem.id, and each view holder receives the one
 * NavActionHandler given to the adapter.
 */
package ua.ralnorex.cosmos.ui.categories.adapter

import androidx.databinding.ViewDataBinding
import com.ralmetro.android.R
import com.ralmetro.android.databinding.InstrumentCategoryItemLayoutBinding
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.view.recycler.CosmosDiffAdapter

class ShortcutCategoriesAdapter(
    private var navActionHandler: NavActionHandler
) : CosmosDiffAdapter<ShortcutCategoryItem, ShortcutCategoryViewHolder>() {

    /**
     * Every position returns the same layout, so createViewHolder ignores viewType.
     */
    override fun getViewType(position: Int): Int = R.layout.u9

    override fun getItemId(position: Int): Long = getItem(position).id

    /**
     * The cast fails if the layout ever produces another binding class.
     */
    override fun createViewHolder(binding: ViewDataBinding, viewType: Int): ShortcutCategoryViewHolder =
        ShortcutCategoryViewHolder(navActionHandler, binding as InstrumentCategoryItemLayoutBinding)
}
