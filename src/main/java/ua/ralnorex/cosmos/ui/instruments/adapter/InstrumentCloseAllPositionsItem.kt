/*
 * Row model for a close-all-positions button in the instruments list, carrying its title string
 * resource, the navigation action it fires and an optional buy/sell direction. Equality is
 * field-based, so two separately built rows with the same data are equal.
 */
package ua.ralnorex.cosmos.ui.instruments.adapter

import androidx.annotation.StringRes
import ua.ralnorex.cosmos.core.action.navigation.NavAction

class InstrumentCloseAllPositionsItem(
    override val id: Long,
    override val symbol: String,
    @StringRes
    val titleRes: Int,
    val navAction: NavAction,
    val directionBuy: Boolean?
) : InstrumentItem {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as InstrumentCloseAllPositionsItem

        // Every constructor property, titleRes included, must match for two items to be equal.
        if (id != other.id) return false

        if (symbol != other.symbol) return false
        if (navAction != other.navAction) return false
        if (directionBuy != other.directionBuy) return false
        if (titleRes != other.titleRes) return false

        return true
    }

    /**
     * titleRes is left out of the hash, so items that differ only in it share a hash but equals
     * still tells them apart; a null directionBuy hashes as 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + symbol.hashCode()
        result = 31 * result + navAction.hashCode()
        result = 31 * result + (directionBuy?.hashCode() ?: 0)
        return result
    }

    companion object
}
