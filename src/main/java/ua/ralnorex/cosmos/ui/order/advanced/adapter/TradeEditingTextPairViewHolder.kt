/*
 * Binds a configurable title/value row whose padding, height, tooltip icon, divider, background
 * and value text direction all come from TradeEditingTextPairItem. Tapping the question-mark
 * layout opens an info popup anchored to that layout. The popup is built at click time from
 * currentItem, so it reflects the latest bind. Padding and height are applied on every bind; the
 * other views are written only when changePayload.isUnchanged returns true for their key.
 */
package ua.ralnorex.cosmos.ui.order.advanced.adapter

import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils
import com.ralmetro.android.R
import com.ralmetro.android.databinding.TradeEditingTextPairBinding
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.OpenInfoPopup
import ua.ralnorex.cosmos.core.dialog.dto.InfoAlertDto
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.ui.instrument.details.details.adapter.DetailsBaseViewHolder
import ua.ralnorex.cosmos.ui.order.advanced.items.TradeEditingTextPairItem

class TradeEditingTextPairViewHolder(
    navHandler: NavActionHandler?,
    binding: TradeEditingTextPairBinding,
) : DetailsBaseViewHolder<TradeEditingTextPairItem, TradeEditingTextPairBinding>(binding) {

    /**
     * Read by onRowClick when the question mark is tapped. It is null before the first bind, and
     * then the popup gets an empty title and description.
     */
    private var currentItem: TradeEditingTextPairItem? = null

    init {
        binding.questionMarkLayout.setOnClickListener {
            onRowClick(
                navHandler,
                binding,
                this,
                it,
            )
        }
    }

    /**
     * Builds the popup from holder.currentItem. orEmpty turns a missing item, title or tooltip
     * into an empty string, and R.string.HN supplies the positive button text.
     */
    private fun onRowClick(
        handler: NavActionHandler?,
        binding: TradeEditingTextPairBinding,
        holder: TradeEditingTextPairViewHolder,
        view: View,
    ) {
        handler?.handle(
            OpenInfoPopup(
                view = binding.questionMarkLayout,
                dto = InfoAlertDto(
                    titleText = holder.currentItem?.title?.resolve().orEmpty(),
                    descriptionText = holder.currentItem?.tooltipRes?.resolve().orEmpty(),
                    positiveButtonRes = R.string.HN,
                ),
            ),
        )
    }

    override fun bindItem(item: TradeEditingTextPairItem, changePayload: ChangePayload) {
        currentItem = item

        // Applies padding rather than returning it. itemPadding must hold at least four dp values
        // in left, top, right, bottom order; for example [16, 8, 16, 8] becomes dp2px of each.
        // Fewer entries throw IndexOutOfBoundsException.
        getItemPadding(item.itemPadding)

        binding.run {
            // The cast throws ClassCastException unless the parent supplies MarginLayoutParams. An
            // itemContentHeight of 0 falls back to 56: 0 gives SizeUtils.dp2px(56f), 40 gives
            // SizeUtils.dp2px(40f).
            root.layoutParams = (root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                height = SizeUtils.dp2px(
                    if (item.itemContentHeight == 0)
                        56f
                    else
                        item.itemContentHeight.toFloat()
                )
            }
            if (changePayload.isUnchanged("TITLE")) {
                firstText.text = item.title.resolve()
            }
            if (changePayload.isUnchanged("VALUE")) {
                secondText.text = item.value.resolve()
            }
            if (changePayload.isUnchanged("SHOW_TOOL_TIP")) {
                questionMarkLayout.visibility = if (item.showToolTip) View.VISIBLE else View.GONE
            }
            if (changePayload.isUnchanged("SHOW_DIVIDER")) {
                icon.visibility = if (item.showDivider) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            // The item's background bgRes is applied only when backgroundResId is 0; any other
            // backgroundResId leaves the background untouched. A null background passes null to
            // setBackgroundRes.
            if (changePayload.isUnchanged("BACKGROUND") && item.backgroundResId == 0) {
                binding.setBackgroundRes(item.background?.bgRes)
            }
            if (changePayload.isUnchanged("VALUE_TEXT_DIRECTION_KEY")) {
                secondText.textDirection = item.valueTextDirection
            }
        }
    }

    private fun getItemPadding(
        itemPadding: List<Int>,
    ) {
        binding.root.setPadding(
            SizeUtils.dp2px(itemPadding[0].toFloat()),
            SizeUtils.dp2px(itemPadding[1].toFloat()),
            SizeUtils.dp2px(itemPadding[2].toFloat()),
            SizeUtils.dp2px(itemPadding[3].toFloat())
        )
    }
}
