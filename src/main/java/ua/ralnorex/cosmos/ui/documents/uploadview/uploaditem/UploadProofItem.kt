/*
 * An immutable list item for a proof-document entry, holding title and icon resources, a tint
 * defaulting to R.attr.a, an optional navigation action and a square background by default.
 */
package ua.ralnorex.cosmos.ui.documents.uploadview.uploaditem

import com.ralmetro.android.R

import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.background.BackgroundRes
import ua.ralnorex.cosmos.core.background.Square

class UploadProofItem(
    id: Int,
    val itemTitle: Int,
    val icon: Int,
    val iconTint: Int = R.attr.a,
    val navAction: NavAction?,
    background: BackgroundRes = Square(R.attr.r),
) : CosmosInfoItem(id, background) {

    /**
     * Equal only to an object of exactly the same class with equal base fields, title, icon, tint
     * and action.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        if (!super.equals(other)) return false

        other as UploadProofItem

        if (itemTitle != other.itemTitle) return false
        if (icon != other.icon) return false
        if (iconTint != other.iconTint) return false
        if (navAction != other.navAction) return false

        return true
    }

    /**
     * Hashes the same fields equals compares, combined with the multiplier 31; a null navAction
     * adds 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + itemTitle.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + iconTint.hashCode()
        result = 31 * result + (navAction?.hashCode() ?: 0)
        return result
    }
}
