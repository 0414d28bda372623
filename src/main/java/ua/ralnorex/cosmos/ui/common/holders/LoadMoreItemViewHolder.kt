/*
 * Row holder for a load-more list item that only applies optional start, top, end and bottom
 * padding, given as dimension resource ids, once when it is built; binding an item changes
 * nothing.
 */
package ua.ralnorex.cosmos.ui.common.holders

import androidx.annotation.DimenRes
import androidx.annotation.Px
import com.ralmetro.android.databinding.LoadMoreListItemBinding
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.core.view.recycler.DiffItem

/**
 * Constructor uses to make custom padding to view
 */
class LoadMoreItemViewHolder<T : DiffItem<T>>(
    binding: LoadMoreListItemBinding,
    @DimenRes startPaddingRes: Int = 0,
    @DimenRes topPaddingRes: Int = 0,
    @DimenRes endPaddingRes: Int = 0,
    @DimenRes bottomPaddingRes: Int = 0
) : CosmosViewHolder<T, LoadMoreListItemBinding>(binding) {

    /**
     * Padding is set only here, so a recycled holder keeps the same padding for every item it
     * shows.
     */
    init {
        binding.root.setPaddingRelative(
            dimenToPixels(startPaddingRes),
            dimenToPixels(topPaddingRes),
            dimenToPixels(endPaddingRes),
            dimenToPixels(bottomPaddingRes)
        )
    }

    @Px
    private fun dimenToPixels(@DimenRes dimenRes: Int): Int {
        // A zero id means no padding, so 0 pixels is returned without looking up resource 0.
        return if (dimenRes == 0) {
            0
        } else {
            context.resources.getDimensionPixelSize(dimenRes)
        }
    }

    /**
     * Binding does nothing because nothing bound here depends on the item.
     */
    override fun bind(item: T, changePayload: ChangePayload) {

    }
}
