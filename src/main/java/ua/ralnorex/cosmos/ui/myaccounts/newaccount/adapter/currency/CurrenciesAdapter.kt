/*
 * Turns CurrencyItem values into list rows using one layout for every row. Each CurrencyItemHolder
 * gets a callback that passes the tapped currency on to the onItemClick function supplied by the
 * owner.
 */
package ua.ralnorex.cosmos.ui.myaccounts.newaccount.adapter.currency

import androidx.databinding.ViewDataBinding

import com.ralmetro.android.R
import com.ralmetro.android.databinding.CurrencyListItemBinding

import ua.ralnorex.cosmos.core.view.recycler.CosmosDiffAdapter
import ua.ralnorex.cosmos.ui.myaccounts.newaccount.holder.CurrencyItemHolder

/**
 * Recycler view adapter that should be used for display currency
 */
class CurrenciesAdapter(private val onItemClick: (CurrencyItem) -> Unit) : CosmosDiffAdapter<CurrencyItem, CurrencyItemHolder>() {

    /**
     * The position is ignored, so all rows share R.layout.F1.
     */
    override fun getViewType(position: Int) = R.layout.F1

    /**
     * The binding must be a CurrencyListItemBinding, or the cast throws ClassCastException.
     */
    override fun createViewHolder(binding: ViewDataBinding, layoutId: Int): CurrencyItemHolder = CurrencyItemHolder(binding as CurrencyListItemBinding) { onItemClick(it) }
}
