/*
 * Holds bonus progress and per-action cancellation flags for banners. Bonus progress is stored and
 * pushed to bonusesLiveData. Cancellation is keyed by the action of currentAction, so
 * currentAction must be set before a flag is read or written.
 */
package ua.gartevan.cosmos.data.managers

import com.fenvetro.dxmobile.cosmos.api.response.BonusesProgressResponse
import com.fenvetro.dxmobile.markets.api.sm.FirstDepositBonusTO
import com.fenvetro.dxmobile.markets.api.sm.PendingBonusTO
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionTO
import java.util.HashMap
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData

@Deprecated("")
class CosmosBannerDataManager {

    private var bonusesProgressResponse: BonusesProgressResponse? = null

    val pendingBonus: PendingBonusTO? = null
    var firstDepositBonus : FirstDepositBonusTO? = null

    var currentAction: StateMachineActionTO = StateMachineActionTO.EMPTY
    private val cancelledActions: MutableMap<Any, Any> = HashMap()

    private val bonusesLiveData = CosmosLiveData<BonusesProgressResponse?>()

    /**
     * Re-sends the last stored response, which may be null.
     */
    fun refreshLiveData() {
        bonusesLiveData.dispatchValue(bonusesProgressResponse)
    }

    /**
     * Actions never marked give false.
     */
    fun isActionCancelled(): Boolean = (cancelledActions[currentAction.action] as Boolean?) ?: false

    fun clearCancelledActions() {
        cancelledActions.clear()
    }

    fun setActionCancelled(cancelled: Boolean) {
        cancelledActions[currentAction.action] = cancelled
    }

    /**
     * Stores before dispatching, so refreshLiveData repeats the same value.
     */
    fun setBonusesProgress(pendingBonusResponse: BonusesProgressResponse?) {
        bonusesProgressResponse = pendingBonusResponse
        bonusesLiveData.dispatchValue(pendingBonusResponse)
    }

}
