/*
 * Represents a related product card with an optional tag, a name, price and change texts, a
 * PriceChangeDirection and an optional NavAction, on a Round background from R.attr.w. All six
 * properties feed equals and hashCode, and the nullable ones match when both sides are null.
 */
package ua.ralnorex.cosmos.ui.instrument.details.items

import com.ralmetro.android.R
import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.background.Round
import ua.ralnorex.cosmos.ui.instruments.PriceChangeDirection

class RelatedProductItem(
    id: Int,
    val tagText: String?,
    val name: String,
    val priceText: String,
    val changeText: String,
    val changeDirection: PriceChangeDirection,
    val action: NavAction?
) : CosmosInfoItem(id, Round(R.attr.w)) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as RelatedProductItem

        if (tagText != other.tagText) return false
        if (name != other.name) return false
        if (priceText != other.priceText) return false
        if (changeText != other.changeText) return false
        if (changeDirection != other.changeDirection) return false
        // The == here calls NavAction's own equals, so two separately built actions match only if
        // that type defines equality on its contents.
        return action == other.action
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // A null tagText adds 0 instead of throwing, and action below is handled the same way.
        result = 31 * result + (tagText?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + priceText.hashCode()
        result = 31 * result + changeText.hashCode()
        result = 31 * result + changeDirection.hashCode()
        result = 31 * result + (action?.hashCode() ?: 0)
        return result
    }

    companion object
}
