/*
 * Describes a quantity input row: lot name, current quantity text, a LazyString hint, an error
 * message with its tag, and flags for showing a title and for tradeSumEtFocusChange. The
 * background defaults to RoundTop from R.attr.w, but callers may pass another one. equals and
 * hashCode cover every property this class declares, so a change to any text, error or flag makes
 * the item unequal to its previous version.
 */
package ua.ralnorex.cosmos.ui.instrument.details.items

import com.ralmetro.android.R
import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.background.BackgroundRes
import ua.ralnorex.cosmos.core.background.RoundTop
import ua.ralnorex.cosmos.core.type.LazyString

class QuantityItem(
    id: Int,
    val lotName: String,
    val quantity: String,
    val quantityHint: LazyString<*>,
    val errorTag: String,
    val error: String,
    val showTitle: Boolean = false,
    val tradeSumEtFocusChange: Boolean = false,
    background: BackgroundRes = RoundTop(R.attr.w),
) : CosmosInfoItem(id, background) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as QuantityItem

        if (lotName != other.lotName) return false
        if (quantityHint != other.quantityHint) return false
        if (quantity != other.quantity) return false
        if (error != other.error) return false
        if (errorTag != other.errorTag) return false
        if (tradeSumEtFocusChange != other.tradeSumEtFocusChange) return false
        return showTitle == other.showTitle
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + lotName.hashCode()
        result = 31 * result + quantityHint.hashCode()
        result = 31 * result + quantity.hashCode()
        result = 31 * result + error.hashCode()
        result = 31 * result + errorTag.hashCode()
        // Boolean.hashCode gives 1231 for true and 1237 for false, so each flag changes the
        // result.
        result = 31 * result + showTitle.hashCode()
        result = 31 * result + tradeSumEtFocusChange.hashCode()
        return result
    }

    companion object
}
