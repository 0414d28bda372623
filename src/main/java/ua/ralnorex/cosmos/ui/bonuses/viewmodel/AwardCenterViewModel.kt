/*
 * Lets the award center screen start a deposit flow marked as coming from the award center. It
 * also sends the user's pending bonus confirmations to the bonus data manager, keyed by the
 * customer id taken from the same user info.
 */
package ua.ralnorex.cosmos.ui.bonuses.viewmodel

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.sm.BonusConfirmTO
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.OpenDeposit
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.data.managers.common.user.BonusDataManager
import ua.gartevan.cosmos.utils.logDebug

class AwardCenterViewModel(
    private val cosmosApplication: CosmosApplication,
    private val bonusDataManager: BonusDataManager
) : CosmosViewModel() {

    /**
     * The flag tells the deposit flow to treat this opening as one started from the award center.
     */
    fun createOpenDepositAction(): NavAction = OpenDeposit(isFromAwardCenter = true)

    /**
     * Non-confirmation and null entries are dropped without notice. An empty or fully filtered
     * list still calls confirmBonusRequests, with an empty id list.
     */
    fun syncBonusConfirmations(userInfo: UserInfoResponse) {
        logDebug(this, "fifi syncMarkConsumer 00")
        val bonusConfirmList = userInfo.bonusMap.bonusConfirmList
        logDebug(this, "fifi syncMarkConsumer 11")
        // Keep only confirmation entries and send their bonus ids
        val bonusConfirmations = bonusConfirmList.mapNotNull { it as? BonusConfirmTO }
            .map { it.confirmBonusId }
        bonusDataManager.confirmBonusRequests(cosmosApplication, userInfo.customerId, bonusConfirmations)
    }
}
