package ua.gartevan.cosmos.old.features.connectors.helpers

import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionTO
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import com.fenvetro.mobtr.api.ListTO
import com.fenvetro.mobtr.model.LiveObject

/**
 * Looks up [action] among the allowed state machine actions of the current user and, for each match,
 * asks [activity] to perform it. Removes itself from the live object afterwards.
 *
 * @param action    [StateMachineActionEnum] value to look for
 * @param activity  associated [UIConnectorActivity]
 */
class CheckActionAvailableListener(
        private val action: StateMachineActionEnum,
        private val activity: UIConnectorActivity
) : SimpleLiveObjectListener() {
    /**
     * liveObject.current must be a UserInfoResponse. Every allowed action equal to action is
     * performed, not just the first.
     */
    override fun dataChanged(liveObject: LiveObject?) {
        val allowedActions: ListTO = (liveObject?.current as UserInfoResponse).stateMachine.allowedActions
        for (i in 0 until allowedActions.size) {
            val stateMachine_AllowedAction = allowedActions.get(i) as StateMachineActionTO
            if (action == stateMachine_AllowedAction.action) {
                activity.performStateMachineAction(stateMachine_AllowedAction)
            }
        }
        // Detaching after the loop makes this one-shot: all matches are handled once and later
        // changes are ignored.
        liveObject?.removeLiveObjectListener(this)
    }
}
