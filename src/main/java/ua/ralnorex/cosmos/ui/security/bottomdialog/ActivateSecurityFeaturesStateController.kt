/*
 * Implements the activation sheet's editor. Confirm and cancel each post a new one-off Event on
 * their own live data for observers, while dismissing the suggestion clears the preference flag
 * that shows the sheet after login.
 */
package ua.ralnorex.cosmos.ui.security.bottomdialog

import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.gartevan.cosmos.core.livedata.Event

class ActivateSecurityFeaturesStateController(
    private val prefs: SharedPreferencesManager
) : ActivateSecurityFeaturesViewState, ActivateSecurityFeaturesStateEditor {

    val activateEvent = CosmosLiveData<Event<Unit>>()
    val cancelEvent = CosmosLiveData<Event<Unit>>()

    override fun confirm() {
        activateEvent.setValueIfChanged(Event(Unit))
    }

    override fun cancel() {
        cancelEvent.setValueIfChanged(Event(Unit))
    }

    override fun dismissSuggestion() {
        prefs.setShouldDisplayAfterLoginSecurityFeaturesDialog(false)
    }
}
