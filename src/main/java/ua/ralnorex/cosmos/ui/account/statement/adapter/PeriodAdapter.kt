/*
 * Picks a row layout for each item and creates the matching holder, and every holder gets the one
 * action handler given to the adapter.
 */
package ua.ralnorex.cosmos.ui.account.statement.adapter

import androidx.databinding.ViewDataBinding

import com.ralmetro.android.R
import com.ralmetro.android.databinding.CustomPeriodItemBinding
import com.ralmetro.android.databinding.FixedPeriodItemBinding

import ua.ralnorex.cosmos.core.view.recycler.CosmosDiffAdapter
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.account.statement.AccountStatementPeriodActionHandler

internal class PeriodAdapter(private val actionHandler: AccountStatementPeriodActionHandler) : CosmosDiffAdapter<PeriodItem, CosmosViewHolder<PeriodItem, out ViewDataBinding>>() {

	/**
	 * The binding cast assumes layoutId is the layout the binding was inflated from, and any id
	 * other than the custom one yields a fixed holder.
	 */
	override fun createViewHolder(binding: ViewDataBinding,
								  layoutId: Int): CosmosViewHolder<PeriodItem, out ViewDataBinding> = when (layoutId) {
		R.layout.custom_period_item -> CustomPeriodViewHolder(binding = (binding as CustomPeriodItemBinding), actionHandler = actionHandler)
		else -> FixedPeriodViewHolder(binding = (binding as FixedPeriodItemBinding), actionHandler = actionHandler)
	}

	/**
	 * Only CustomPeriodItem gets the custom layout, and any other PeriodItem, including a plain
	 * one, gets the fixed layout.
	 */
	override fun getViewType(position: Int): Int = when (getItem(position)) {
		is CustomPeriodItem -> R.layout.custom_period_item
		else -> R.layout.fixed_period_item
	}
}
