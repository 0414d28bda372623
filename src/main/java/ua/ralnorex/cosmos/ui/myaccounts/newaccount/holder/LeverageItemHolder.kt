/*
 * Row holder for a LeverageItem. bind stores the item and gives it to the layout binding as
 * leverageItem, and taps go through the listener set in init, which forwards the most recently
 * bound item to onItemClick.
 */
package ua.ralnorex.cosmos.ui.myaccounts.newaccount.holder

import android.view.View
import com.ralmetro.android.databinding.LeverageListItemBinding
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.myaccounts.newaccount.adapter.leverage.LeverageItem

class LeverageItemHolder(
    binding: LeverageListItemBinding,
    private val onItemClick: (LeverageItem) -> Unit
) : CosmosViewHolder<LeverageItem, LeverageListItemBinding>(binding) {

    private var currentItem: LeverageItem? = null

    init {
        binding.root.setOnClickListener(::handleClick)
    }

    override fun bind(item: LeverageItem, changePayload: ChangePayload) {
        currentItem = item
        binding.leverageItem = item
    }

    private fun handleClick(view: View) {
        // No callback fires if the row is tapped before any bind.
        currentItem?.let(onItemClick)
    }
}
