/*
 * Describes a title/value list row whose background is passed in by the caller instead of being
 * fixed. As in the other trade-editing rows, equals and hashCode add the resolved text of title
 * and value, plus the background, on top of the base item's own comparison.
 */
package ua.ralnorex.cosmos.ui.order.advanced.items

import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.background.BackgroundRes
import ua.ralnorex.cosmos.core.type.LazyString

class TradeEditingSimpleTextPairItem(
    id: Int,
    val title: LazyString<*>,
    val value: LazyString<*>,
    background: BackgroundRes
) : CosmosInfoItem(
    id = id,
    background = background
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as TradeEditingSimpleTextPairItem

        if (background != other.background) return false

        // Text is compared after resolving, so two different LazyString objects that yield the
        // same text match.
        if (title.resolve() != other.title.resolve()) return false
        if (value.resolve() != other.value.resolve()) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + title.resolve().hashCode()
        result = 31 * result + value.resolve().hashCode()
        // Background is hashed here because equals also compares it, which keeps equal items on
        // equal hashes.
        result = 31 * result + background.hashCode()
        return result
    }

    companion object
}
