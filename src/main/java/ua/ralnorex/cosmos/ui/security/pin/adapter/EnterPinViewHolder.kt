/*
 * Binds one keyboard key to its cell and forwards taps. The click listener is set once in init,
 * while bind swaps in the current item. A recycled holder therefore sends the action of the item
 * it was last bound to. Taps before any bind, on keys with a null action, or with no handler do
 * nothing.
 */
package ua.ralnorex.cosmos.ui.security.pin.adapter

import android.view.View

import androidx.compose.runtime.internal.StabilityInferred

import com.ralmetro.android.databinding.PinKeyboardItemBinding

import ua.ralnorex.cosmos.core.action.navigation.ActionHandler
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder

@StabilityInferred(parameters = 0)
class EnterPinViewHolder(
    binding: PinKeyboardItemBinding,
    pinActionHandler: ActionHandler<EnterPinAction, Unit>?
) : CosmosViewHolder<EnterPinItem, PinKeyboardItemBinding>(binding) {
    private val actionHandler: ActionHandler<EnterPinAction, Unit>? = pinActionHandler
    private var item: EnterPinItem? = null

    init {
        binding.root.setOnClickListener { onItemClicked(this, it) }
    }

    private fun onItemClicked(holder: EnterPinViewHolder, view: View) {
        val action = holder.item?.action ?: return
        holder.actionHandler?.handle(action)
    }

    override fun bind(item: EnterPinItem, changePayload: ChangePayload) {
        this.item = item
        binding.label.text = item.title
        binding.icon.visibility = if (item.showImage) View.VISIBLE else View.GONE
    }
}
