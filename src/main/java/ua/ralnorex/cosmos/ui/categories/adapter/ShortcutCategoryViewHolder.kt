/*
 * Binds one category shortcut row and sends its navigation action to the handler when the row is
 * tapped. The click listener is set once in init and reads the last bound item, so a reused holder
 * always acts on its current row.
 */
package ua.ralnorex.cosmos.ui.categories.adapter

import com.fenvetro.dxmarket.client.util.Utils
import com.ralmetro.android.databinding.InstrumentCategoryItemLayoutBinding
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder

class ShortcutCategoryViewHolder(
    navActionHandler: NavActionHandler,
    binding: InstrumentCategoryItemLayoutBinding
) : CosmosViewHolder<ShortcutCategoryItem, InstrumentCategoryItemLayoutBinding>(binding) {
    /**
     * Stays null until the first bind; a tap before then, or on an item without navAction, does
     * nothing.
     */
    private var item: ShortcutCategoryItem? = null
    
    init {
        binding.container.setOnClickListener {
            item?.navAction?.let { navActionHandler.handle(it) }
        }
        binding.container.setTag("keep_onclick_listeners")
    }

    override fun bind(item: ShortcutCategoryItem, changePayload: ChangePayload) {
        this.item = item
        binding.item = item
        // The title is set as HTML parsed from localizedName.
        binding.titleView.text = Utils.fromHtml(item.localizedName)
    }
}
