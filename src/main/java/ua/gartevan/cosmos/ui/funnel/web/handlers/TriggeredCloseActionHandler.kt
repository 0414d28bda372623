/*
 * Handles the triggered-close funnel by turning a DEACTIVATE_AND_SWITCH result into a navigation
 * event whose payload is the switch details as a Bundle; every other result is ignored.
 */
package ua.gartevan.cosmos.ui.funnel.web.handlers

import androidx.lifecycle.MutableLiveData
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.ui.funnel.web.FunnelNavigationEnum
import ua.gartevan.cosmos.ui.funnel.web.actions.ActionParameters
import ua.gartevan.cosmos.ui.funnel.web.actions.ActionResultEnum

/**
 * Action handler for the triggered close funnel workflow
 */
class TriggeredCloseActionHandler(private val navigationLiveData: MutableLiveData<Event<*>>,
                                  private val progressHandler: (show: Boolean) -> Unit) : DefaultFunnelHandler() {
    override fun handleAction(action: String, parameters: ActionParameters?) {
       // Progress is requested before the action name is parsed, so it is shown on every call,
       // whichever branch follows.
       progressHandler.invoke(true)
        when (ActionResultEnum.valueOf(action)) {
            // Navigation is posted only when the parameters are DeactivateAndSwitchParameters;
            // null or any other parameter type makes the safe cast yield null, and nothing is
            // posted.
            ActionResultEnum.DEACTIVATE_AND_SWITCH ->
                (parameters as? ActionParameters.DeactivateAndSwitchParameters)
                        ?.let { navigationLiveData.value = Event(Pair(FunnelNavigationEnum.DEACTIVATE_AND_SWITCH, it.toBundle())) }
            else -> Unit
        }
    }

}
