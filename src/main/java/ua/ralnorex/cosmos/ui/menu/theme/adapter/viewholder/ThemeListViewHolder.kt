/*
 * Binds a theme row to its layout and turns a tap on either the whole row or its radio button into
 * the same theme-selected action, which carries the bound item's id and goes to the shared action
 * handler.
 */
package ua.ralnorex.cosmos.ui.menu.theme.adapter.viewholder

import android.view.View

import com.ralmetro.android.databinding.ThemeListItemBinding

import ua.ralnorex.cosmos.core.action.navigation.ActionHandler
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.menu.theme.action.ThemeSelectedAction
import ua.ralnorex.cosmos.ui.menu.theme.adapter.model.ThemeItem

class ThemeListViewHolder(
    private val actionHandler: ActionHandler<Any, Unit>,
    itemBinding: ThemeListItemBinding
) : CosmosViewHolder<ThemeItem, ThemeListItemBinding>(itemBinding) {

    /**
     * Replaced on every bind; while it is still null, clicks send nothing.
     */
    private var currentItem: ThemeItem? = null

    init {
        // Listeners are set once per holder and read the current item only at click time, so a
        // recycled holder reports the row it was last bound to.
        itemBinding.root.setOnClickListener { onRootClick(this, it) }
        itemBinding.radioButton.setOnClickListener { onSelectClick(this, it) }
    }

    override fun bind(item: ThemeItem, changePayload: ChangePayload) {
        currentItem = item

        // The payload is ignored here; the binding always receives the whole item.
        binding.themeItem = item
    }

    companion object {
        private fun onRootClick(holder: ThemeListViewHolder, view: View) {
            holder.currentItem?.let { item ->
                val action = ThemeSelectedAction(item.id)

                holder.actionHandler.handle(action)
            }
        }

        private fun onSelectClick(holder: ThemeListViewHolder, view: View) {
            holder.currentItem?.let { item ->
                val action = ThemeSelectedAction(item.id)

                holder.actionHandler.handle(action)
            }
        }
    }
}
