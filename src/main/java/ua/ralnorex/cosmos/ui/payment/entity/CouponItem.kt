/*
 * Carries one coupon's display and pricing data for a list, along with DIFF_CALLBACK for
 * RecyclerView diffing. Rows match by couponId alone, so flipping selected or expand rebinds the
 * same row instead of replacing it.
 */
package ua.ralnorex.cosmos.ui.payment.entity

import androidx.recyclerview.widget.DiffUtil
import java.math.BigDecimal

data class CouponItem(
    val couponId: String,
    val activityId: String,
    val sharedWithOther: String,
    val shared: Boolean,
    val calculateAmount: BigDecimal,
    val title: String,
    val name: String,
    val couponTypeText: String,
    val couponDesc: String,
    val couponExpire: String,
    val couponRule: String?,
    val rulesRichText: String?,
    val optional: Boolean = true,
    val selected: Boolean = false,
    val discountMethod: String,
    val requirement: String,
    val amount: String,
    val currency: String,
    val startTime: String,
    val endTime: String,
    val distributionTime: String,
    val uiDistributeTime: String,
    val cardType: String,
    val remainingActivityBonus: String,
    val expand: Boolean = false,
) {
    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CouponItem>() {
            override fun areItemsTheSame(oldItem: CouponItem, newItem: CouponItem): Boolean =
                oldItem.couponId == newItem.couponId

            // Data-class equality also compares calculateAmount with BigDecimal.equals, which
            // counts scale, so 1.0 against 1.00 makes the contents differ.
            override fun areContentsTheSame(oldItem: CouponItem, newItem: CouponItem): Boolean = oldItem == newItem

        }
    }
}
