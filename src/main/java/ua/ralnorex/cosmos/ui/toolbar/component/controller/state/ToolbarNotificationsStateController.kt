/*
 * Drives the notification button and its badge from the card count that BrazeManager reports. The
 * init block adds that count as a source of the controller trigger, so each new count runs
 * updateBadge, which rewrites the badge visibility and text. The button's visibility, enabled
 * state and navigation action, which opens the notification list, start as fixed values that this
 * class never changes.
 */
package ua.ralnorex.cosmos.ui.toolbar.component.controller.state

import ua.ralnorex.cosmos.core.action.navigation.OpenNotificationList
import ua.ralnorex.cosmos.core.controller.StateController
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.livedata.TriggerLiveData
import ua.ralnorex.cosmos.data.managers.BrazeManager
import ua.ralnorex.cosmos.ui.toolbar.ToolbarNavAction
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.button.ToolbarButtonBadgeViewState

class ToolbarNotificationsStateController(brazeManager: BrazeManager, trigger: TriggerLiveData) :
    StateController(trigger), ToolbarButtonBadgeViewState {
    private val badgeVisible: CosmosLiveData<Boolean> = CosmosLiveData(false)
    private val badgeTextData = CosmosLiveData("")
    private val buttonVisible = CosmosLiveData(true)
    private val buttonEnabled = CosmosLiveData(true)
    private val navAction = CosmosLiveData(
        ToolbarNavAction(
            OpenNotificationList
        )
    )

    init {
        controllerTrigger.addSource(brazeManager.getCardsCountLiveData()) {
            updateBadge(it)
        }
    }

    /**
     * Shows the badge only for a positive count and caps the text at two characters: 3 gives "3",
     * 12 gives "9+", and 0 hides the badge while setting its text to "0".
     */
    private fun updateBadge(count: Int) {
        badgeVisible.setValueIfChanged(count > 0)
        if (count > 9) {
            badgeTextData.setValueIfChanged("9+")
        } else {
            badgeTextData.setValueIfChanged("$count")
        }
    }

    /**
     * Each getter returns one of the private fields, exposed as untyped CosmosLiveData for the
     * badge view state interface.
     */
    override val iconData: CosmosLiveData<*>
        get() = navAction

    override val badgeText: CosmosLiveData<*>
        get() = badgeTextData

    override val titleData: CosmosLiveData<*>
        get() = buttonEnabled

    override val badgeCount: CosmosLiveData<*>
        get() = badgeVisible

    override val enabledData: CosmosLiveData<*>
        get() = buttonVisible
}
