/*
 * Shows coupon notices in one of two row layouts, chosen by each item's itemType: 0 for a notice
 * row with an action button, 1 for a claim row. Both binders fill the same fields the same way:
 * the amount via formatAmount, the currency for method "1" or a percent sign otherwise, amountText
 * shown only for method "2", and the coupon description. They differ in how the button layout is
 * arranged. The notice row also sets its button label from the item's type.
 */
package ua.ralnorex.cosmos.ui.task.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ItemCouponRewardDialogBinding
import com.ralmetro.android.databinding.ItemCouponRewardDialogClaimBinding
import ua.ralnorex.cosmos.ui.pagedlist.getLocalizationManager
import ua.ralnorex.cosmos.ui.task.model.CouponNoticeResponse

class CouponClaimOrNoticeAdapter :
    BaseMultiItemAdapter<CouponNoticeResponse.CouponNoticeItem>() {
    init {
        // Item type 0 binds the notice layout and, through isFullSpanItem, spans the full row in a
        // grid.
        addItemType(0, object :
            OnMultiItemAdapterListener<CouponNoticeResponse.CouponNoticeItem, ItemCouponRewardDialogBindingVH> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): ItemCouponRewardDialogBindingVH {
                val binding =
                    ItemCouponRewardDialogBinding.inflate(LayoutInflater.from(context), parent, false)
                return ItemCouponRewardDialogBindingVH(binding)
            }

            override fun onBind(
                holder: ItemCouponRewardDialogBindingVH, position: Int,
                item: CouponNoticeResponse.CouponNoticeItem?
            ) {
                // A null item returns early, so the recycled holder keeps whatever it showed
                // before.
                item ?: return
                holder.binding.titleText.text = formatAmount(item.discountAmount)
                holder.binding.descriptionText.text = if (item.discountMethod == "1") {
                    item.currency
                } else {
                    "%"
                }
                holder.binding.amountText.visibility = if (item.discountMethod == "2") {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                holder.binding.statusText.text = item.couponDescription
                // Method "1" always stacks the button layout vertically, centred horizontally;
                // every other method lays it out in a row, centred.
                if (item.discountMethod == "1") {
                    holder.binding.buttonLayout.orientation = LinearLayout.VERTICAL
                    holder.binding.buttonLayout.gravity = Gravity.CENTER_HORIZONTAL
                } else {
                    holder.binding.buttonLayout.orientation = LinearLayout.HORIZONTAL
                    holder.binding.buttonLayout.gravity = Gravity.CENTER
                }
                // Only types "1" and "2" set a label; any other type leaves the button text from
                // inflation or an earlier binding.
                when (item.type) {
                    "1" -> {
                        holder.binding.actionButton.text = getLocalizationManager().getText(R.string.es)
                    }

                    "2" -> {
                        holder.binding.actionButton.text = getLocalizationManager().getText(R.string.v8)
                    }
                }
            }

            override fun isFullSpanItem(itemType: Int) = true
        })
        // Item type 1 binds the claim layout and keeps the default span.
        addItemType(1, object :
            OnMultiItemAdapterListener<CouponNoticeResponse.CouponNoticeItem, ItemCouponRewardDialogClaimBindingVH> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): ItemCouponRewardDialogClaimBindingVH {
                val binding =
                    ItemCouponRewardDialogClaimBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                return ItemCouponRewardDialogClaimBindingVH(binding)
            }

            override fun onBind(
                holder: ItemCouponRewardDialogClaimBindingVH,
                position: Int,
                item: CouponNoticeResponse.CouponNoticeItem?
            ) {
                // A null item returns early and leaves the recycled views unchanged.
                item ?: return
                val title = formatAmount(item.discountAmount)
                holder.binding.titleText.text = title
                holder.binding.descriptionText.text = if (item.discountMethod == "1") {
                    item.currency
                } else {
                    "%"
                }
                holder.binding.amountText.visibility = if (item.discountMethod == "2") {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                holder.binding.statusText.text = item.couponDescription
                val buttonLayout = holder.binding.buttonLayout
                // The layout stacks only when method is "1" and the formatted amount is longer
                // than five characters, e.g. "12500.5" (7) stacks while "100" stays in a row
                // aligned to the bottom.
                if (item.discountMethod == "1" && title.length > 5) {
                    buttonLayout.orientation = LinearLayout.VERTICAL
                    buttonLayout.gravity = Gravity.CENTER_HORIZONTAL
                } else {
                    buttonLayout.orientation = LinearLayout.HORIZONTAL
                    buttonLayout.gravity = Gravity.BOTTOM
                }
            }
        })
        // The view type is read from each item's itemType, so items need 0 or 1 to match a
        // registered layout.
        onItemViewType { position, list ->
            list[position].itemType
        }
    }

    /**
     * Drops trailing zeros without scientific notation, e.g. "10.500" becomes "10.5" and "1000.00"
     * becomes "1000"; text that is not a number, such as "abc", is returned unchanged.
     */
    private fun formatAmount(amount: String): String {
        return try {
            amount.toBigDecimal().stripTrailingZeros().toPlainString()
        } catch (_: Exception) {
            amount
        }
    }

    /**
     * Holds the notice row binding so the onBind code can reach its views.
     */
    class ItemCouponRewardDialogBindingVH(
        val binding: ItemCouponRewardDialogBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Holds the claim row binding for the type 1 binder.
     */
    class ItemCouponRewardDialogClaimBindingVH(
        val binding: ItemCouponRewardDialogClaimBinding
    ) : RecyclerView.ViewHolder(binding.root)

    companion object
}
