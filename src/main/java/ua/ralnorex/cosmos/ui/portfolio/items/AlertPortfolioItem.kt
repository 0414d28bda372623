/*
 * Describes one price-alert row in the portfolio list, built on CosmosPortfolioItem with its own
 * layout resource and an id derived from the display name, amount and index. The edit and delete
 * nav actions and availabilityStatus travel with the row, and equals and hashCode add every
 * constructor field to the base id and layout check.
 */
package ua.ralnorex.cosmos.ui.portfolio.items

import androidx.compose.runtime.internal.StabilityInferred
import com.ralmetro.android.R
import java.util.Arrays
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.ui.portfolio.common.AvailabilityStatus

@StabilityInferred(parameters = 0)
class AlertPortfolioItem(
    private val instrumentSymbol: String,
    private val instrumentDisplayName: String,
    val amount: String,
    private val index: Int,
    val navActionEdit: NavAction,
    val navActionDelete: NavAction,
    val availabilityStatus: AvailabilityStatus
) : CosmosPortfolioItem(
    Arrays.hashCode(arrayOf<Any>(instrumentDisplayName, amount, index)),
    R.layout.Vd,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as AlertPortfolioItem

        if (instrumentSymbol != other.instrumentSymbol) return false
        if (instrumentDisplayName != other.instrumentDisplayName) return false
        if (amount != other.amount) return false
        if (index != other.index) return false
        if (navActionEdit != other.navActionEdit) return false
        if (navActionDelete != other.navActionDelete) return false
        if (availabilityStatus != other.availabilityStatus) return false

        return true
    }

    /**
     * Every field folded in here is also compared by equals, so equal alerts hash alike.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + instrumentDisplayName.hashCode()
        result = 31 * result + instrumentSymbol.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + index
        result = 31 * result + navActionEdit.hashCode()
        result = 31 * result + navActionDelete.hashCode()
        result = 31 * result + availabilityStatus.hashCode()
        return result
    }

    companion object

}
