/*
 * Shows one SubCategoriesItem per row and reports a tap on the whole row through the
 * onSubcategoryClick callback. The listener set in init reads currentItem, which bind updates, so
 * a tap delivers the item that was bound last.
 */
package ua.ralnorex.cosmos.ui.instruments.holders

import com.ralmetro.android.databinding.SubcategoriesListItemBinding
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.instruments.subcategories.SubCategoriesItem

class SubcategoryItemHolder(
    binding: SubcategoriesListItemBinding,
    private val onSubcategoryClick: (SubCategoriesItem) -> Unit,
) : CosmosViewHolder<SubCategoriesItem, SubcategoriesListItemBinding>(binding) {

    private var currentItem: SubCategoriesItem? = null

    init {
        binding.root.apply {
            setOnClickListener {
                // Before the first bind, currentItem is null and the tap is dropped.
                currentItem?.let(onSubcategoryClick)
            }
            // This is the same keep_onclick_listeners tag that the other holders here put on their
            // clickable views.
            setTag("keep_onclick_listeners")
        }
    }

    override fun bind(item: SubCategoriesItem, changePayload: ChangePayload) {
        // currentItem is set before the binding, so any later tap already uses the new item.
        currentItem = item
        binding.setSubCategoriesItem(item)
    }
}
