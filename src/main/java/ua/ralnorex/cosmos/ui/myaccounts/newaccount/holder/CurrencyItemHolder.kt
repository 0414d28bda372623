/*
 * Row holder for a CurrencyItem. bind keeps the item and hands it whole to the layout binding,
 * while the click listener attached once in init passes the last bound item to onItemClick.
 */
package ua.ralnorex.cosmos.ui.myaccounts.newaccount.holder

import android.view.View
import com.ralmetro.android.databinding.CurrencyListItemBinding
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.myaccounts.newaccount.adapter.currency.CurrencyItem

class CurrencyItemHolder(
    binding: CurrencyListItemBinding,
    private val onItemClick: (CurrencyItem) -> Unit
) : CosmosViewHolder<CurrencyItem, CurrencyListItemBinding>(binding) {

    private var currentItem: CurrencyItem? = null

    init {
        binding.root.setOnClickListener(::handleClick)
    }

    override fun bind(item: CurrencyItem, changePayload: ChangePayload) {
        // Kept so that the single listener reports whichever item this reused row shows now.
        currentItem = item
        binding.item = item
    }

    private fun handleClick(view: View) {
        currentItem?.let(onItemClick)
    }
}
