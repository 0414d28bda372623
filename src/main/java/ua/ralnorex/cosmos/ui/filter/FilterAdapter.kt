/*
 * Chooses a row layout for each filter item from its selection type, then builds the matching view
 * holder for that layout. The layout id returned by getViewType is the same value createViewHolder
 * switches on, so the two methods must stay in step.
 */
package ua.ralnorex.cosmos.ui.filter

import androidx.databinding.ViewDataBinding

import com.ralmetro.android.R
import com.ralmetro.android.databinding.CustomPeriodItemBinding
import com.ralmetro.android.databinding.DefaultCheckBoxListItemBinding
import com.ralmetro.android.databinding.FixedPeriodItemBinding

import ua.ralnorex.cosmos.core.view.recycler.CosmosDiffAdapter
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.core.view.recycler.UndefinedViewHolder
import ua.ralnorex.cosmos.ui.account.statement.adapter.SelectionType

/**
 * Callback that the three filter view holders receive and call with a FilterAction.
 */
class FilterAdapter<F>(private val actionHandler: (FilterAction<F>) -> Unit) : CosmosDiffAdapter<FilterItem<F>, CosmosViewHolder<FilterItem<F>, out ViewDataBinding>>() {

    override fun getViewType(position: Int): Int {
        val item = getItem(position)
        return when (item.selectionType) {
            SelectionType.CHECK_BOX -> R.layout.default_check_box_list_item
            SelectionType.RADIO -> R.layout.fixed_period_item
            SelectionType.CUSTOM_PERIOD -> R.layout.custom_period_item
            // RADIO and SINGLE share one layout, so both get a DefaultRadioFilterViewHolder.
            SelectionType.SINGLE -> R.layout.fixed_period_item
        }
    }

    override fun createViewHolder(binding: ViewDataBinding, layoutId: Int): CosmosViewHolder<FilterItem<F>, out ViewDataBinding> {
        // Each cast assumes the binding was inflated from layoutId; any other id gets
        // UndefinedViewHolder.
        return when (layoutId) {
            R.layout.default_check_box_list_item ->
                DefaultCheckBoxFilterViewHolder(binding as DefaultCheckBoxListItemBinding, actionHandler)
            R.layout.fixed_period_item ->
                DefaultRadioFilterViewHolder(binding as FixedPeriodItemBinding, actionHandler)
            R.layout.custom_period_item ->
                CustomPeriodFilterViewHolder(binding as CustomPeriodItemBinding, actionHandler)
            else -> UndefinedViewHolder(binding)
        }
    }

}
