/*
 * Turns LeverageItem values into list rows that all use the R.layout.Lb layout. Each
 * LeverageItemHolder forwards the clicked item to onItemClick.
 */
package ua.ralnorex.cosmos.ui.myaccounts.newaccount.adapter.leverage

import androidx.databinding.ViewDataBinding

import com.ralmetro.android.R
import com.ralmetro.android.databinding.LeverageListItemBinding

import ua.ralnorex.cosmos.core.view.recycler.CosmosDiffAdapter
import ua.ralnorex.cosmos.ui.myaccounts.newaccount.holder.LeverageItemHolder

class LeveragesAdapter(private val onItemClick: (LeverageItem) -> Unit) : CosmosDiffAdapter<LeverageItem, LeverageItemHolder>() {

    /**
     * The view type is the same for every position, so only one holder kind is ever made.
     */
    override fun getViewType(position: Int) = R.layout.Lb

    /**
     * The binding is cast unchecked to LeverageListItemBinding, so any other binding class throws
     * ClassCastException.
     */
    override fun createViewHolder(binding: ViewDataBinding, layoutId: Int): LeverageItemHolder = LeverageItemHolder(binding as LeverageListItemBinding) { onItemClick(it) }

}
