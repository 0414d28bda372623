/*
 * Builds deposit events from a UserInfoResponse fixed at construction.
 */
package ua.gartevan.cosmos.old.features.connectors.helpers

import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent
import com.fenvetro.dxmobile.cosmos.common.deposit.DepositRequestedEvent
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils
import com.fenvetro.dxmobile.cosmos.ui.sm.StateMachineActionContext
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse

/** StateMachineActionContext whose deposit event tells whether the user has bonuses. */
class StateMachineDepositContext(private val userInfoResponse: UserInfoResponse) : StateMachineActionContext() {
    override fun prepareDepositEvent(): UIEvent {
        // Each call creates a new event. The flag is true when BonusUtils reports the user's bonus
        // map as not empty.
        return DepositRequestedEvent(this, !BonusUtils.isBonusMapEmpty(userInfoResponse))
    }
}
