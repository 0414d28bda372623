/*
 * Defines a label-and-value row: a title string resource and a LazyString value, plus options for
 * a tooltip, a divider, a value colour attribute, centred content, value text direction and
 * gravity, title and value colour resources, and the enbaleValueRedGreen flag. The defaults give a
 * row with a divider, start gravity and locale text direction, both texts set to R.color.G1, on a
 * Square background from R.attr.w, so callers often pass only id, title and value. equals and
 * hashCode both cover all twelve properties this class declares, while id and background go only
 * to the CosmosInfoItem constructor.
 */
package ua.ralnorex.cosmos.ui.instrument.details.items

import android.view.Gravity
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import com.ralmetro.android.R
import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.background.BackgroundRes
import ua.ralnorex.cosmos.core.background.Square
import ua.ralnorex.cosmos.core.type.LazyString

class TextPairInfoItem(
    id: Int,
    @StringRes
    val title: Int,
    val value: LazyString<*>,
    val showToolTip: Boolean = false,
    val showDivider: Boolean = true,
    @AttrRes
    val valueColorAttrRes: Int? = null,
    val tooltipRes: LazyString<*>? = null,
    val showContentInCenter: Boolean = false,
    val valueTextDirection: Int = View.TEXT_DIRECTION_LOCALE,
    val valueTextGravity: Int = Gravity.START,
    val titleTextColor: Int = R.color.G1,
    val valueTextColor: Int = R.color.G1,
    val enbaleValueRedGreen: Boolean = false,
    background: BackgroundRes = Square(R.attr.w),
) : CosmosInfoItem(id, background) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as TextPairInfoItem

        if (title != other.title) return false
        if (value != other.value) return false
        if (showToolTip != other.showToolTip) return false
        if (showDivider != other.showDivider) return false
        if (valueColorAttrRes != other.valueColorAttrRes) return false
        if (tooltipRes != other.tooltipRes) return false
        if (showContentInCenter != other.showContentInCenter) return false
        if (valueTextDirection != other.valueTextDirection) return false
        if (titleTextColor != other.titleTextColor) return false
        if (valueTextColor != other.valueTextColor) return false
        if (enbaleValueRedGreen != other.enbaleValueRedGreen) return false
        return valueTextGravity == other.valueTextGravity
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + title
        result = 31 * result + value.hashCode()
        result = 31 * result + showToolTip.hashCode()
        result = 31 * result + showDivider.hashCode()
        // A null valueColorAttrRes hashes as 0, like an attribute id of 0, but equals still
        // separates the two.
        result = 31 * result + (valueColorAttrRes ?: 0)
        result = 31 * result + (tooltipRes?.hashCode() ?: 0)
        result = 31 * result + showContentInCenter.hashCode()
        result = 31 * result + valueTextDirection.hashCode()
        result = 31 * result + valueTextGravity.hashCode()
        result = 31 * result + titleTextColor.hashCode()
        result = 31 * result + valueTextColor.hashCode()
        result = 31 * result + enbaleValueRedGreen.hashCode()
        return result
    }

    companion object
}
