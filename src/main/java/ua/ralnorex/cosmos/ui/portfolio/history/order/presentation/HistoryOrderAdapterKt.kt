/*
 * Builds the single view-binding delegate that renders OrderHistoryItemModel rows in a
 * PagedListItem list. On each bind it sets the binding's model, hands the status display and
 * tooltip callback to bindHistoryStatus, rebuilds the tag chips in detailsLayout, and shows or
 * hides the instrument icon. Tag chips are plain TextViews created in code, with dp sizes
 * converted to pixels.
 */
package ua.ralnorex.cosmos.ui.portfolio.history.order.presentation

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.fenvetro.dxmarket.client.util.TextUtils
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ItemHistoryOrderBinding
import ua.ralnorex.cosmos.ui.pagedlist.items.OrderHistoryItemModel
import ua.ralnorex.cosmos.ui.pagedlist.items.PagedListItem
import ua.ralnorex.cosmos.ui.portfolio.history.bindHistoryStatus
import ua.gartevan.cosmos.utils.loadImageWithError

fun createAdapterDelegate(
    onTooltipClick: (View, String) -> Unit
): AdapterDelegate<List<PagedListItem>> {
    return createItemDelegate(onTooltipClick)
}

private fun createItemDelegate(
    onTooltipClick: (View, String) -> Unit
): AdapterDelegate<List<PagedListItem>> {

    // This delegate handles only OrderHistoryItemModel items. Rows are inflated without attaching
    // to the parent, so the RecyclerView can attach them itself.
    return adapterDelegateViewBinding<OrderHistoryItemModel, PagedListItem, ItemHistoryOrderBinding>({ inflater, root ->
        ItemHistoryOrderBinding.inflate(inflater, root, false)
    }) {

        bind {
            binding.model = item

            binding.quantityText.bindHistoryStatus(item.statusModel, onTooltipClick)

            binding.detailsLayout.addTagViews(item.tags)

            // The instrument icon is shown only when a URL is present
            if (TextUtils.isEmpty(item.instrumentIconUrl)) {
                binding.iconView.visibility = View.GONE
            } else {
                binding.iconView.visibility = View.VISIBLE
                binding.iconView.loadImageWithError(
                    item.instrumentIconUrl,
                    R.drawable.ic_default_flag
                )
            }
        }
    }
}

private fun LinearLayout.addTagViews(tags: List<String>) {
    // Clearing first is needed because recycled rows still hold chips from their previous item.
    // Without it, tags would pile up on every rebind.
    this.removeAllViews()
    tags.forEach {
        this.addView(
            createTagView(this, it),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(20f)).apply {
                marginStart = SizeUtils.dp2px(4f)
            }
        )
    }
}

private fun createTagView(root: LinearLayout, tag: String): TextView {
    return TextView(root.context).apply {
        setTextAppearance(R.style.TagText)
        setPadding(SizeUtils.dp2px(4f), SizeUtils.dp2px(3f), SizeUtils.dp2px(4f), SizeUtils.dp2px(3f))
        setBackgroundResource(R.drawable.bg_tag)
        setGravity(Gravity.CENTER)
        text = tag
    }
}
