/*
 * Describes a coupon row built from a lazy title, a styled prefix and a lazy ending. It also
 * carries layout options for the tooltip, divider, content height, background resource, text
 * direction and padding. Most of those options are private, and within this class only equals and
 * hashCode read them, so they decide whether two items match. Lazy strings are compared by their
 * resolved results, and the rounded-bottom background is a default that callers can replace.
 */
package ua.ralnorex.cosmos.ui.order.advanced.items

import android.text.SpannableString
import com.ralmetro.android.R
import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.background.BackgroundRes
import ua.ralnorex.cosmos.core.background.RoundBottom
import ua.ralnorex.cosmos.core.type.LazyString

class TradeCouponItem(
    id: Int,
    private val title: LazyString<*>,
    val couponPref: SpannableString,
    val couponEnd: LazyString<*>,
    private val showToolTip: Boolean = false,
    private val showDivider: Boolean = true,
    private val itemContentHeight: Int = 0,
    private val backgroundResId: Int = 0,
    private val tooltipRes: LazyString<*>? = null,
    private val valueTextDirection: Int = 5,
    background: BackgroundRes = RoundBottom(R.attr.w),
    private val itemPadding: ArrayList<Int> = arrayListOf(0, 0, 0 , 0)
) : CosmosInfoItem(id, background = background) {

    /**
     * Compares every constructor field. The optional tooltip text is resolved through a safe call,
     * so two items that both have no tooltip match each other.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as TradeCouponItem

        if (background != other.background) return false
        if (title.resolve() != other.title.resolve()) return false
        if (couponPref != other.couponPref) return false
        if (couponEnd.resolve() != other.couponEnd.resolve()) return false
        if (showToolTip != other.showToolTip) return false
        if (showDivider != other.showDivider) return false
        if (backgroundResId != other.backgroundResId) return false
        if (tooltipRes?.resolve() != other.tooltipRes?.resolve()) return false
        if (itemContentHeight != other.itemContentHeight) return false
        if (itemPadding != other.itemPadding) return false
        if (valueTextDirection != other.valueTextDirection) return false

        return true
    }

    /**
     * Hashes the same fields that equals compares. A missing tooltip adds 0, and each Int field
     * adds its own value; for example, an itemContentHeight of 48 adds 48 before the next multiply
     * by 31.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + title.resolve().hashCode()
        result = 31 * result + couponPref.hashCode()
        result = 31 * result + couponEnd.resolve().hashCode()
        result = 31 * result + backgroundResId
        result = 31 * result + background.hashCode()
        result = 31 * result + showToolTip.hashCode()
        result = 31 * result + showDivider.hashCode()
        result = 31 * result + (tooltipRes?.resolve()?.hashCode() ?: 0)
        result = 31 * result + itemContentHeight.hashCode()
        result = 31 * result + valueTextDirection.hashCode()
        result = 31 * result + itemPadding.hashCode()
        return result
    }

    companion object
}
