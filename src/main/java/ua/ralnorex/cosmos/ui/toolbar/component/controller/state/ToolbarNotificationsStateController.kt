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
    private val badgeText = CosmosLiveData("")
    private val buttonVisible = CosmosLiveData(true)
    private val buttonEnabled = CosmosLiveData(true)
    private val navAction = CosmosLiveData(
        ToolbarNavAction(
            OpenNotificationList
        )
    )

    init {
        // Each card count from brazeManager recalculates the badge visibility and text.
        controllerTrigger.addSource(brazeManager.cardsCountLiveData) {
            updateBadge(it)
        }
    }

    /**
     * A count of zero or below hides the badge. A count above 9 is capped, so 12 shows "9+" and 3
     * shows "3".
     */
    private fun updateBadge(count: Int) {
        badgeVisible.setValueIfChanged(count > 0)
        if (count > 9) {
            badgeText.setValueIfChanged("9+")
        } else {
            badgeText.setValueIfChanged("$count")
        }
    }

    override fun getIconData(): CosmosLiveData<*> {
        return navAction
    }

    override fun getBadgeText(): CosmosLiveData<*> {
        return badgeText
    }

    override fun getTitleData(): CosmosLiveData<*> {
        return buttonEnabled
    }

    override fun getBadgeCount(): CosmosLiveData<*> {
        return badgeVisible
    }

    override fun getEnabledData(): CosmosLiveData<*> {
        return buttonVisible
    }
}
