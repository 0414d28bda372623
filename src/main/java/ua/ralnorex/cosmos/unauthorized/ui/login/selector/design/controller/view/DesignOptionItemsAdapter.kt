/*
 * Adapter that lists design options with one row layout for all of them and sends every row's
 * clicks to the handler it was given.
 */
package ua.ralnorex.cosmos.unauthorized.ui.login.selector.design.controller.view

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding

import com.ralmetro.android.R
import com.ralmetro.android.databinding.DesignOptionItemBinding

import ua.ralnorex.cosmos.core.view.recycler.CosmosDiffAdapter
import ua.ralnorex.cosmos.unauthorized.ui.login.selector.design.controller.state.ChangeDesignAction
import ua.ralnorex.cosmos.unauthorized.ui.login.selector.design.controller.state.DesignOptionItem

@StabilityInferred(parameters = 1)
class DesignOptionItemsAdapter(
    private val changeDesignHandler: (ChangeDesignAction) -> Unit
) : CosmosDiffAdapter<DesignOptionItem, DesignOptionItemViewHolder>() {

    init {
        // Stable ids let the list match rows across updates by id, so each item's id must be
        // unique within the list.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        return getItem(position).id
    }

    override fun getViewType(position: Int): Int {
        // The layout resource itself serves as the view type, and createViewHolder casts the
        // binding it receives to that layout's binding class.
        return R.layout.design_option_item
    }

    override fun createViewHolder(binding: ViewDataBinding, viewType: Int): DesignOptionItemViewHolder {
        val optionItemBinding = binding as DesignOptionItemBinding
        return DesignOptionItemViewHolder(optionItemBinding, changeDesignHandler)
    }

}
