/*
 * Holds a header row with two amount texts, a lazy button title, text and background colour
 * resource ids, and a rounded-bottom background that has a default tint. Equality rests on the two
 * amounts, the button title's resolved text, backgroundResId and the background.
 */
package ua.ralnorex.cosmos.ui.order.advanced.items

import com.ralmetro.android.R
import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.background.BackgroundRes
import ua.ralnorex.cosmos.core.background.RoundBottom
import ua.ralnorex.cosmos.core.type.LazyString

class TradeEditingHeaderItem(
    id: Int,
    val amount: String,
    val amountDirect: String,
    val buttonTitle: LazyString<*>,
    val textColorResId: Int,
    val backgroundResId: Int,
    background: BackgroundRes = RoundBottom(R.attr.v0)
) : CosmosInfoItem(id = id, background = background) {

    /**
     * The base-class and exact-class checks run first. The button title is then compared by what
     * it resolves to, not by which wrapper object holds it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as TradeEditingHeaderItem

        if (background != other.background) return false
        if (backgroundResId != other.backgroundResId) return false
        if (amount != other.amount) return false
        if (amountDirect != other.amountDirect) return false
        if (buttonTitle.resolve() != other.buttonTitle.resolve()) return false

        return true
    }

    /**
     * Leaves the background out of the hash, although equals compares it. This stays consistent,
     * since items equal under equals still hash alike, but items that differ only in background
     * share a hash.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + amountDirect.hashCode()
        result = 31 * result + backgroundResId
        result = 31 * result + buttonTitle.resolve().hashCode()
        return result
    }

    companion object
}
