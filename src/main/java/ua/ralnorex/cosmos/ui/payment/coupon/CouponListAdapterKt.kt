/*
 * Binds one coupon row and turns taps on it into navigation actions. The delegate inflates
 * CouponSelectionItemBinding and calls bindItem on every bind, then sends SelectCoupon when the
 * row is tapped. bindItem styles the row from optional and selected, and bindItemDetails sets the
 * rule text and a toggle that sends CouponTextExpand. Whether to show the toggle and clamp the
 * text is decided after layout, because it depends on the rendered line count.
 */
package ua.ralnorex.cosmos.ui.payment.coupon

import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.util.Utils
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralmetro.android.R
import com.ralmetro.android.databinding.CouponSelectionItemBinding
import ua.ralnorex.cosmos.core.action.navigation.CouponTextExpand
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.SelectCoupon
import ua.ralnorex.cosmos.ui.payment.entity.CouponItem
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

fun createItemDelegate(lifecycleOwner: LifecycleOwner, navHandler: NavActionHandler): AdapterDelegate<List<CouponItem>> =
    createItemAdapterDelegate(lifecycleOwner, navHandler)

fun CouponSelectionItemBinding.bindItem(
    item: CouponItem,
    navHandler: NavActionHandler?
) {
    val context = root.context
    with(root) {
        // A non-optional row is disabled, drawn at 40% opacity and given the disabled amount
        // colour, so these three always follow item.optional together.
        isEnabled = item.optional
    }

    // 布局透明图
    rootLayout.alpha = if (item.optional) 1.0F else 0.4F
    logoImage.isVisible = item.shared
    dateText.text = item.title
    limitText.text = item.name
    //内容
    descriptionText.text = item.couponDesc
    amountText.text = item.couponExpire
    amountText.setTextColor(
        ContextCompat.getColor(
            context,
            if (item.optional) R.color.coupon_amount_text else R.color.coupon_amount_text_disabled
        )
    )
    // 是否选择
    badgeImage.isVisible = item.optional
    // The selected state can only show for optional coupons, since the badge is hidden otherwise.
    badgeImage.isSelected = item.selected

    bindItemDetails(item, navHandler)
}

private fun CouponSelectionItemBinding.bindItemDetails(
    item: CouponItem,
    navHandler: NavActionHandler?
) {
    // Details and status are the inverse of the badge: they appear only for coupons that are not
    // optional.
    detailsLayout.isVisible = !item.optional
    statusText.isVisible = !item.optional

    // 请选择
    cardImage.setOnSingleClickListener {
        // The click does not change the view itself. It only sends the inverted expand flag, so
        // the row changes only when it is rebound with a new expand value.
        if (item.expand) {
            navHandler?.handle(CouponTextExpand(item, false))
        } else {
            navHandler?.handle(CouponTextExpand(item, true))
        }
    }

    // Uses rulesRichText first, then couponRule, then an empty string, so a coupon with neither
    // shows blank text.
    val html =
        Utils.fromHtml(item.rulesRichText ?: item.couponRule ?: "")

    // Clears any two-line clamp left on a recycled view before measuring, so updateExpandIcon
    // counts the full text.
    titleText.maxLines = Integer.MAX_VALUE
    titleText.ellipsize = null
    titleText.text = html
    titleText.movementMethod = LinkMovementMethod.getInstance()

    // the line count is only known after layout
    titleText.post {
        updateExpandIcon(item)
    }
}

private fun CouponSelectionItemBinding.updateExpandIcon(item: CouponItem) {
    // For example, five lines show the toggle and are cut to two with an ellipsis until expand is
    // true. Two lines hide the toggle.
    if (titleText.lineCount > 2) {
        cardImage.visibility = View.VISIBLE
        if (item.expand) {
            titleText.maxLines = Integer.MAX_VALUE
            titleText.ellipsize = null
            cardImage.setImageResource(R.drawable.ic_text_collapse)
        } else {
            titleText.maxLines = 2
            titleText.ellipsize = TextUtils.TruncateAt.END
            cardImage.setImageResource(R.drawable.ic_text_expand)
        }
    } else {
        cardImage.visibility = View.GONE
    }
}

/**
 * If navHandler is null, taps on the row and on the toggle are ignored.
 */
private fun createItemAdapterDelegate(
    lifecycleOwner: LifecycleOwner,
    navHandler: NavActionHandler?
): AdapterDelegate<List<CouponItem>> =
    adapterDelegateViewBinding<CouponItem, CouponItem, CouponSelectionItemBinding>({ inflater, group ->
        CouponSelectionItemBinding.inflate(
            inflater,
            group,
            false
        )
    }, on = {
            item, _, _ -> item is CouponItem
    }) {
        // The row listener is set again on each bind, so a recycled view always reports the item
        // it currently shows.
        bind {
            binding.bindItem(item, navHandler)

            binding.rootLayout.setOnSingleClickListener {
                navHandler?.handle(SelectCoupon(item))
            }
        }
    }
