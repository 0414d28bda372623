/*
 * Describes a header info item, inflated from R.layout.he, that holds a heading string resource
 * plus an optional hint string, an optional navigation string, a help-button flag and an optional
 * navigation action; equals and hashCode extend CosmosPortfolioItem's versions with these values.
 */
package ua.ralnorex.cosmos.ui.portfolio.items

import androidx.annotation.StringRes
import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.action.navigation.NavAction

/** A header info item with a description text and an optional hint, navigation text and action.*/
class PositionHeaderInfoItem(
    id: Int,
    @StringRes val headDescRes: Int,
    @StringRes private val hintDescRes: Int? = null,
    @StringRes private val navDescRes: Int? = null,
    private val showHelpButton: Boolean = false,
    private val navAction: NavAction? = null
) : CosmosPortfolioItem(id, R.layout.he) {
    /**
     * showHelpButton is left out, so two headers that differ only in that flag compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as PositionHeaderInfoItem

        if (headDescRes != other.headDescRes) return false
        if (hintDescRes != other.hintDescRes) return false
        if (navDescRes != other.navDescRes) return false
        if (navAction != other.navAction) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + headDescRes
        // A null resource id contributes 0; for example, hintDescRes = null gives result = 31 *
        // result + 0.
        result = 31 * result + (hintDescRes ?: 0)
        result = 31 * result + (navDescRes ?: 0)
        result = 31 * result + (navAction?.hashCode() ?: 0)

        return result
    }

    companion object
}
