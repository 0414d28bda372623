/*
 * Provides the sort list adapter, which uses one layout for every row. Each holder is built around
 * the navigation and sort-change handlers passed to the adapter's constructor.
 */
package ua.ralnorex.cosmos.ui.instruments.adapter

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

import com.ralmetro.android.R
import com.ralmetro.android.databinding.SortListItemBinding

import ua.ralnorex.cosmos.core.action.navigation.ActionHandler
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.view.recycler.CosmosDiffAdapter
import ua.ralnorex.cosmos.ui.instruments.holders.SortItemHolder

class SortItemAdapter(
    private val navActionHandler: NavActionHandler,
    private val sortChangeActionHandler: ActionHandler<Any, Unit>
) : CosmosDiffAdapter<SortItem, SortItemHolder>() {

    /**
     * Returns the same layout whatever the position.
     */
    override fun getViewType(position: Int): Int  = R.layout.sort_list_item

    /**
     * The layoutId argument is ignored. The binding must be a SortListItemBinding, since the cast
     * throws ClassCastException for any other binding type.
     */
    override fun createViewHolder(binding: ViewDataBinding, @LayoutRes layoutId: Int): SortItemHolder
            = SortItemHolder(binding as SortListItemBinding, navActionHandler, sortChangeActionHandler)
}
