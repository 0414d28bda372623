/*
 * Describes a list row that shows a profit-and-loss title and value, with a bottom-rounded
 * background and a colour resource for the value text. Equality and hashing use the text that each
 * LazyString resolves to, not the LazyString instances, so two rows built separately but showing
 * the same text count as equal.
 */
package ua.ralnorex.cosmos.ui.order.advanced.items

import com.ralmetro.android.R
import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.background.RoundBottom
import ua.ralnorex.cosmos.core.type.LazyString

class TradeEditingPnLItem(
    id: Int,
    val title: LazyString<*>,
    val value: LazyString<*>,
    val pnlValueTextColorRes: Int,
) : CosmosInfoItem(
    id = id,
    background = RoundBottom(bgTint = R.attr.w)
) {

    /**
     * Adds background, the resolved title and value, and the colour resource to the base
     * comparison; resolve runs on both items each time equals is called.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as TradeEditingPnLItem

        if (background != other.background) return false

        if (title.resolve() != other.title.resolve()) return false
        if (value.resolve() != other.value.resolve()) return false
        if (pnlValueTextColorRes != other.pnlValueTextColorRes) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the base hash with the resolved title, the resolved value and the colour id
        // using the usual 31 multiplier. Background is left out here although equals checks it,
        // and equal items still get equal hashes.
        var result = super.hashCode()
        result = 31 * result + title.resolve().hashCode()
        result = 31 * result + value.resolve().hashCode()
        result = 31 * result + pnlValueTextColorRes
        return result
    }

    companion object
}
