/*
 * Base row for the portfolio list, holding the id that matches rows across list updates and the
 * layout resource that draws them; subclasses build their equals and hashCode on top of this
 * class's.
 */
package ua.ralnorex.cosmos.ui.portfolio.items

import androidx.annotation.LayoutRes
import androidx.compose.runtime.internal.StabilityInferred
import ua.ralnorex.cosmos.core.view.recycler.DiffItem

@StabilityInferred(parameters = 1)
open class CosmosPortfolioItem(
    val itemId: Int,
    @LayoutRes private val layoutRes: Int
) : DiffItem<CosmosPortfolioItem> {

    /**
     * Identity ignores layout and content, so rows of different kinds with the same id count as
     * the same item.
     */
    override fun isItemTheSame(otherItem: CosmosPortfolioItem): Boolean = otherItem.itemId == itemId

    override fun areContentsTheSame(otherItem: CosmosPortfolioItem): Boolean = super.areContentsTheSame(otherItem)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CosmosPortfolioItem

        if (itemId != other.itemId) return false
        if (layoutRes != other.layoutRes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = itemId
        result = 31 * result + layoutRes
        return result
    }

}
