/*
 * Keeps the chosen design option in LiveData and reads its first value from preferences when
 * constructed. Every value of selectedOption that reaches the trigger's source callback is saved
 * back to preferences. The same callback sets the description label and rebuilds the option rows.
 * changeDesign only updates selectedOption. The description and options outputs are written only
 * from that callback.
 */
package ua.ralnorex.cosmos.unauthorized.ui.login.selector.design.controller.state

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.controller.StateController
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.livedata.TriggerLiveData
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.unauthorized.ui.login.selector.design.DesignOption
import ua.ralnorex.cosmos.unauthorized.ui.login.selector.design.buildOptionItems
import ua.ralnorex.cosmos.unauthorized.ui.login.selector.design.controller.DesignConfigStateEditor
import ua.ralnorex.cosmos.unauthorized.ui.login.selector.design.controller.DesignConfigViewState

class DesignConfigStateController(
    prefsManager: SharedPreferencesManager,
    trigger: TriggerLiveData
) : StateController(trigger), DesignConfigViewState, DesignConfigStateEditor {

    private val description: CosmosLiveData<String> = CosmosLiveData()
    private val options: CosmosLiveData<List<DesignOptionItem>> = CosmosLiveData()
    /**
     * The single source for the chosen option; description and options are both derived from it.
     */
    private val selectedOption: CosmosLiveData<DesignOption> = CosmosLiveData()

    init {
        // A missing or stale stored id resolves to REMOTE_CONFIG_DESIGN.
        val currentDesignOption = DesignOption.findById(prefsManager.getLocalDesignOptionId())
        selectedOption.setValueIfChanged(currentDesignOption)

        controllerTrigger.addSource(selectedOption) {
            prefsManager.setLocalDesignOptionId(it.id)
            description.setValueIfChanged(it.description)
            options.setValueIfChanged(buildOptionItems(it))
        }
    }

    override fun getDescriptionLiveData(): LiveData<String> {
        return description
    }

    override fun getOptionsLiveData(): LiveData<List<DesignOptionItem>> {
        return options
    }

    override fun changeDesign(changeDesignAction: ChangeDesignAction) {
        // Only the source is set here; saving, the label and the rows follow in the addSource
        // callback.
        selectedOption.setValueIfChanged(changeDesignAction.changeTo)
    }
}
