/*
 * Holds the display values of one open position row in the instrument list: preformatted strings,
 * flags, edit and delete navigation actions, and a background resource. Equality and hashing are
 * written by hand over every property except id. As a result, two rows that differ only in id
 * compare equal and hash alike.
 */
package ua.ralnorex.cosmos.ui.instruments.adapter

import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.ui.portfolio.common.AvailabilityStatus

class InstrumentPositionItem(
    override val id: Long,
    override val symbol: String,
    private val instrumentDisplayName: String,
    val amount: String,
    val isSell: Boolean,
    val openRate: String,
    val price: String,
    val priceDiff: Int,
    val soldBought: String,
    private val index: Int,
    val isStopLossEnabled: Boolean,
    val isTakeProfitEnabled: Boolean,
    val navActionEdit: NavAction,
    val navActionDelete: NavAction,
    val availabilityStatus: AvailabilityStatus,
    val childItemBgRes: Int,
) : InstrumentItem {

    /**
     * The javaClass check rejects null, other types and subclasses before the cast, so the cast
     * cannot fail. The private instrumentDisplayName and index count toward equality even though
     * the payload resolver records no key for them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as InstrumentPositionItem

        if (symbol != other.symbol) return false
        if (instrumentDisplayName != other.instrumentDisplayName) return false
        if (amount != other.amount) return false
        if (isSell != other.isSell) return false
        if (openRate != other.openRate) return false
        if (price != other.price) return false
        if (priceDiff != other.priceDiff) return false
        if (soldBought != other.soldBought) return false
        if (index != other.index) return false
        if (navActionEdit != other.navActionEdit) return false
        if (navActionDelete != other.navActionDelete) return false
        if (isTakeProfitEnabled != other.isTakeProfitEnabled) return false
        if (isStopLossEnabled != other.isStopLossEnabled) return false
        if (childItemBgRes != other.childItemBgRes) return false
        if (availabilityStatus != other.availabilityStatus) return false
        return true
    }

    /**
     * Folds in the same fields that equals compares, each step multiplying by 31, so equal items
     * always get equal hashes. priceDiff and index are added as their raw Int values. Adding or
     * removing a field in one of these two methods needs the same change in the other.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + instrumentDisplayName.hashCode()
        result = 31 * result + symbol.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + isSell.hashCode()
        result = 31 * result + openRate.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + priceDiff
        result = 31 * result + soldBought.hashCode()
        result = 31 * result + index
        result = 31 * result + navActionEdit.hashCode()
        result = 31 * result + navActionDelete.hashCode()
        result = 31 * result + isTakeProfitEnabled.hashCode()
        result = 31 * result + isStopLossEnabled.hashCode()
        result = 31 * result + availabilityStatus.hashCode()
        result = 31 * result + childItemBgRes.hashCode()
        return result
    }

    companion object
}
