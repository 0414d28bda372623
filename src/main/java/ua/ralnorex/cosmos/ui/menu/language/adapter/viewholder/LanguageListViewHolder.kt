/*
 * Shows one LanguageItem in a row and reports each tap to the shared action handler as a
 * LanguageSelectedAction that carries the item's id. bind stores the item that the click listener
 * reads, so a tap before the first bind does nothing.
 */
package ua.ralnorex.cosmos.ui.menu.language.adapter.viewholder

import com.ralmetro.android.databinding.LanguageListItemBinding
import ua.ralnorex.cosmos.core.action.navigation.ActionHandler
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.menu.language.action.LanguageSelectedAction
import ua.ralnorex.cosmos.ui.menu.language.adapter.model.LanguageItem

class LanguageListViewHolder(private val actionHandler: ActionHandler<Any, Unit>, binding: LanguageListItemBinding) :
    CosmosViewHolder<LanguageItem, LanguageListItemBinding>(binding) {

    init {
        // The listener is set once for each holder and reads item only when a click happens, so
        // binding a new item needs no new listener.
        binding.root.setOnClickListener { view ->
            item?.let { item ->
                actionHandler.handle(LanguageSelectedAction(item.itemId))
            }
        }
    }

    /**
     * This initializer runs after the init block above, which is fine because the listener reads
     * item only on a click.
     */
    private var item: LanguageItem? = null

    /**
     * Every value is written to the binding on each bind; changePayload is not read here.
     */
    override fun bind(item: LanguageItem, changePayload: ChangePayload) {
        this.item = item
        binding.setLabelId(item.titleRes)
        binding.index = item.drawableRes
        binding.setSelected(item.checked)
    }
}
