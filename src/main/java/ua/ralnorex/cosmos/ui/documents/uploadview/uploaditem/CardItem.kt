/*
 * A list item carrying a title resource, an icon, a navigation action and a verification status,
 * with equality based on these values plus CosmosInfoItem's own. Its constructor is protected and
 * every property has a private setter, so code outside the class can only read them.
 */
package ua.ralnorex.cosmos.ui.documents.uploadview.uploaditem

import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.ui.menu.myprofile.MyProfileVerifyStatus

class CardItem protected constructor() : CosmosInfoItem(0, null) {
    var itemTitle: Int = 0
        private set
    var icon: Int = 0
        private set
    var navAction: NavAction? = null
        private set
    var verifyStatus: MyProfileVerifyStatus? = null
        private set

    /**
     * Equal only to an object of exactly the same class whose base fields and all four properties
     * match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        if (!super.equals(other)) return false

        other as CardItem

        if (itemTitle != other.itemTitle) return false
        if (icon != other.icon) return false
        if (navAction != other.navAction) return false
        if (verifyStatus != other.verifyStatus) return false

        return true
    }

    /**
     * Folds each property into the base hash with the multiplier 31; a null navAction or
     * verifyStatus adds 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + itemTitle.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + (navAction?.hashCode() ?: 0)
        result = 31 * result + (verifyStatus?.hashCode() ?: 0)
        return result
    }


}
