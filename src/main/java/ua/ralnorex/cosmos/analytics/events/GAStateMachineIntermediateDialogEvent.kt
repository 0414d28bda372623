/*
 * Resolves nameRes once, at construction, by passing the state machine action to
 * getActionStringRes; screenName is always null.
 */
package ua.ralnorex.cosmos.analytics.events

import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionTO
import ua.ralnorex.cosmos.analytics.utils.getActionStringRes

data class GAStateMachineIntermediateDialogEvent(private val action: StateMachineActionTO) : GAEvent(screenName = null, nameRes = getActionStringRes(action))
