/*
 * Models the closed set of entries an account banner row holds, a market-club card and a task
 * activity card, each passing its own fixed itemType to the Serializable sealed parent.
 */
package ua.ralnorex.cosmos.ui.account.adapter.entity

import java.io.Serializable
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.ui.task.request.dto.AccountBonusTaskResponse

sealed class AccountBannerSubItem(open val itemType: Int) : Serializable {
    /**
     * Marketsclub banner
     * @param marketClubData: info of current banner
     * @param action: action for each card
     */
    data class MarketClubItem(val marketClubData: AccountBonusTaskResponse.MarketsClub, val action: NavAction) :
        AccountBannerSubItem(123)

    /**
     * activated is the only mutable field, and data class equality includes it, so changing it
     * makes the item unequal to one built with the old value.
     */
    data class TaskActivityItem(
        val taskId: Int,
        val enabled: Boolean,
        var activated: Boolean,
        val activatedType: String,
        val message: CharSequence,
        val eventName: String,
        val expirationTime: Long,
        val bonusNum: Float,
        val action: NavAction,
        val imageUrl: String = "",
        val imageRes: Int,
        val buttonText: String? = "",
        val activityId: String = "",
        val url: String? = null,
        val darkImageUrl: String = ""
    ) :  AccountBannerSubItem(121)
}
