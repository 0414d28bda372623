/*
 * Models a header row with a required heading string resource, optional hint and navigation string
 * resources, a help-button flag and an optional NavAction, drawn on a RoundTop background built
 * from R.attr.w. Only id and headDescRes must be passed, because the rest default to null or
 * false.
 */
package ua.ralnorex.cosmos.ui.instrument.details.items

import androidx.annotation.StringRes
import com.ralmetro.android.R
import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.background.RoundTop

class HeaderInfoItem(
    id: Int,
    @StringRes
    val headDescRes: Int,
    @StringRes
    val hintDescRes: Int? = null,
    @StringRes
    val navDescRes: Int? = null,
    val showHelpButton: Boolean = false,
    val navAction: NavAction? = null
) : CosmosInfoItem(id, RoundTop(R.attr.w)) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as HeaderInfoItem

        if (headDescRes != other.headDescRes) return false
        if (hintDescRes != other.hintDescRes) return false
        if (navDescRes != other.navDescRes) return false
        if (showHelpButton != other.showHelpButton) return false
        if (navAction != other.navAction) return false

        return true
    }

    /**
     * showHelpButton is compared in equals but not mixed in here, so two items that differ only in
     * that flag share a hash yet still compare unequal.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + headDescRes
        // A null resource adds 0 here, so null and an id of 0 hash alike, while equals still tells
        // them apart.
        result = 31 * result + (hintDescRes ?: 0)
        result = 31 * result + (navDescRes ?: 0)
        result = 31 * result + (navAction?.hashCode() ?: 0)
        return result
    }

    companion object
}
