/*
 * Binds the bonus-progress subscription to the pending-bonuses live object taken from the
 * application's registry, leaving all subscription handling to the SubscriptionExecutor base
 * class.
 */
package ua.gartevan.cosmos.request.subscription.bonus

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.response.BonusesProgressResponse
import com.fenvetro.dxmobile.cosmos.model.lo.PendingBonusesLO
import kotlinx.coroutines.ExperimentalCoroutinesApi
import ua.gartevan.cosmos.request.SubscriptionExecutor

@ExperimentalCoroutinesApi
class BonusProgressSubscriptionExecutor(app: CosmosApplication) : SubscriptionExecutor<BonusProgressSubscriptionParams, PendingBonusesLO, BonusesProgressResponse>(app) {

    /**
     * Ignores the params and asks PendingBonusesLO for its instance from the registry.
     */
    override fun getLiveObject(params: BonusProgressSubscriptionParams): PendingBonusesLO {
        return PendingBonusesLO.getInstance(app.registry)
    }
}
