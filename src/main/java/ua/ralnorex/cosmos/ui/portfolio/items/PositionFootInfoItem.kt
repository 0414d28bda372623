package ua.ralnorex.cosmos.ui.portfolio.items

import com.ralmetro.android.R

/** A footer info item; equal to another footer item with the same id.*/
class PositionFootInfoItem(
    id: Int
) : CosmosPortfolioItem(id, R.layout.he) {
    /**
     * Two footers are equal only when they are the same class, the base check passes and their ids
     * match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as PositionFootInfoItem

        return itemId == other.itemId
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    companion object
}
