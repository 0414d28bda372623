/*
 * Describes a configurable title/value row with an optional tooltip, a divider, a content height,
 * an extra background resource, a value text direction and four padding values. By default it has
 * a bottom-rounded background, a divider, no tooltip and zero padding. equals and hashCode cover
 * every constructor property, using resolved text for title, value and tooltip, so a change in any
 * of them makes two items compare as different.
 */
package ua.ralnorex.cosmos.ui.order.advanced.items

import com.ralmetro.android.R
import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.background.BackgroundRes
import ua.ralnorex.cosmos.core.background.RoundBottom
import ua.ralnorex.cosmos.core.type.LazyString

/**
 * itemPadding holds four values; the default is all zeros.
 */
class TradeEditingTextPairItem(
    id: Int,
    val title: LazyString<*>,
    val value: LazyString<*>,
    val showToolTip: Boolean = false,
    val showDivider: Boolean = true,
    val itemContentHeight: Int = 0,
    val backgroundResId: Int = 0,
    val tooltipRes: LazyString<*>? = null,
    val valueTextDirection: Int = 5,
    background: BackgroundRes = RoundBottom(bgTint = R.attr.w),
    val itemPadding: ArrayList<Int> = arrayListOf(0, 0, 0, 0)
) : CosmosInfoItem(
    id = id,
    background = background
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as TradeEditingTextPairItem

        if (background != other.background) return false

        // Title and value are compared by resolved text, so both LazyStrings are resolved on each
        // call.
        if (title.resolve() != other.title.resolve()) return false
        if (value.resolve() != other.value.resolve()) return false
        if (showToolTip != other.showToolTip) return false
        if (showDivider != other.showDivider) return false
        if (backgroundResId != other.backgroundResId) return false
        // The null-safe calls make two items without a tooltip equal. An item with a tooltip never
        // equals one without, unless that tooltip's text resolves to null.
        if (tooltipRes?.resolve() != other.tooltipRes?.resolve()) return false
        if (itemContentHeight != other.itemContentHeight) return false
        // ArrayList equality checks element by element in order, so two separate lists holding the
        // same four values match.
        if (itemPadding != other.itemPadding) return false
        if (valueTextDirection != other.valueTextDirection) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + title.resolve().hashCode()
        result = 31 * result + value.resolve().hashCode()
        result = 31 * result + backgroundResId
        result = 31 * result + background.hashCode()
        result = 31 * result + showToolTip.hashCode()
        result = 31 * result + showDivider.hashCode()
        // A missing tooltip adds 0, which matches the null handling in equals.
        result = 31 * result + (tooltipRes?.resolve()?.hashCode()?: 0)
        result = 31 * result + itemContentHeight.hashCode()
        result = 31 * result + valueTextDirection.hashCode()
        // The list hash depends on its contents, so changing the padding list after it is put in a
        // hashed collection would change this value.
        result = 31 * result + itemPadding.hashCode()
        return result
    }

    companion object
}
