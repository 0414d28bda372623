/*
 * Binds a two-column info row from TradeEditingInfoItem: titles, values, optional leading
 * drawables and value colors for the left and right sides. Each view group is written only when
 * changePayload.isUnchanged returns true for its key. Resources are resolved through context and
 * localizationManager, which this class does not declare.
 */
package ua.ralnorex.cosmos.ui.order.advanced.adapter

import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.ralmetro.android.R
import com.ralmetro.android.databinding.TradeEditingInfoBinding
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.ui.instrument.details.details.adapter.DetailsBaseViewHolder
import ua.ralnorex.cosmos.ui.order.advanced.items.TradeEditingInfoItem

class TradeEditingInfoViewHolder(
    binding: TradeEditingInfoBinding,
) : DetailsBaseViewHolder<TradeEditingInfoItem, TradeEditingInfoBinding>(binding) {

    private var currentItem: TradeEditingInfoItem? = null

    override fun bindItem(item: TradeEditingInfoItem, changePayload: ChangePayload) {
        currentItem = item

        if (changePayload.isUnchanged("LEFT_TITLE")) {
            binding.firstText.text = item.leftTitle.resolve()
        }
        if (changePayload.isUnchanged("RIGHT_TITLE")) {
            binding.thirdText.text = item.rightTitle.resolve()
        }
        if (changePayload.isUnchanged("LEFT_VALUE")) {
            binding.secondText.text = item.leftValue.resolve()
        }
        // The right value's size depends on the right title: 16sp when the resolved title equals
        // the localized R.string.dc0 text, 18sp otherwise. The size is only recomputed when
        // RIGHT_VALUE passes, even if RIGHT_TITLE changed.
        if (changePayload.isUnchanged("RIGHT_VALUE")) {
            val title = item.rightTitle.resolve()
            binding.fourthText.text = item.rightValue.resolve()
            binding.fourthText.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                if (title == localizationManager.getText(R.string.dc0)) 16f else 18f
            )
        }
        if (changePayload.isUnchanged("LEFT_DRAWABLE_RES")) {
            // A null leftDrawableRes passes null to the relative-drawables setter, which clears
            // the start drawable. The left text color is applied in the same pass either way.
            val leftDrawable = item.leftDrawableRes?.let { ContextCompat.getDrawable(context, it) }
            binding.secondText.setCompoundDrawablesRelativeWithIntrinsicBounds(leftDrawable, null, null, null)
            binding.secondText.setTextColor(ContextCompat.getColor(context, item.leftTextColorRes))
        }
        if (changePayload.isUnchanged("RIGHT_DRAWABLE_RES")) {
            val rightDrawable = item.rightDrawableRes?.let { ContextCompat.getDrawable(context, it) }
            binding.fourthText.setCompoundDrawablesRelativeWithIntrinsicBounds(rightDrawable, null, null, null)
            binding.fourthText.setTextColor(ContextCompat.getColor(context, item.rightTextColorRes))
        }
    }
}
