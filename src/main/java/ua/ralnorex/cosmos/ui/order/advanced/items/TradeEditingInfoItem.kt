/*
 * Describes a two-column info row on a fixed rounded-bottom background. Each side has a lazy title
 * and value, an optional drawable resource and a text colour resource that defaults to R.color.H1.
 * equals compares the lazy strings by their resolved results and the resource ids directly.
 * hashCode mixes the same left and right fields.
 */
package ua.ralnorex.cosmos.ui.order.advanced.items

import com.ralmetro.android.R
import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.background.RoundBottom
import ua.ralnorex.cosmos.core.type.LazyString

class TradeEditingInfoItem(
    id: Int,
    val leftTitle: LazyString<*>,
    val rightTitle: LazyString<*>,
    val leftValue: LazyString<*>,
    val rightValue: LazyString<*>,
    val leftDrawableRes: Int? = null,
    val leftTextColorRes: Int = R.color.H1,
    val rightDrawableRes: Int? = null,
    val rightTextColorRes: Int = R.color.H1
) : CosmosInfoItem(id = id, background = RoundBottom(bgTint = R.attr.w)) {

    /**
     * Compares each side's drawable and colour resource ids directly, and its title and value
     * after resolve(). Two items whose wrappers produce the same texts therefore match even when
     * the wrapper objects differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as TradeEditingInfoItem

        if (background != other.background) return false
        if (leftDrawableRes != other.leftDrawableRes) return false
        if (rightDrawableRes != other.rightDrawableRes) return false
        if (leftTitle.resolve() != other.leftTitle.resolve()) return false
        if (rightTitle.resolve() != other.rightTitle.resolve()) return false
        if (leftValue.resolve() != other.leftValue.resolve()) return false
        if (leftTextColorRes != other.leftTextColorRes) return false
        if (rightTextColorRes != other.rightTextColorRes) return false
        if (leftValue.resolve() != other.leftValue.resolve()) return false
        if (rightValue.resolve() != other.rightValue.resolve()) return false

        return true
    }

    /**
     * A missing drawable hashes as 0, the same as a resource id of 0. For example, null and 0 on
     * the left give equal hashes, while equals still treats them as different; colour ids add
     * their own value.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + leftTitle.resolve().hashCode()
        result = 31 * result + leftValue.resolve().hashCode()
        result = 31 * result + rightTitle.resolve().hashCode()
        result = 31 * result + rightValue.resolve().hashCode()
        result = 31 * result + (leftDrawableRes?.hashCode() ?: 0)
        result = 31 * result + (rightDrawableRes?.hashCode() ?: 0)
        result = 31 * result + leftTextColorRes.hashCode()
        result = 31 * result + rightTextColorRes.hashCode()
        return result
    }

    companion object
}
