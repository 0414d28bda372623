/*
 * Holds the fixed toolbar button state used during tours. Each LiveData starts with a constant
 * value that this class never updates. The icon value wraps OpenNotificationList in a
 * ToolbarNavAction, so handling it opens the notification list.
 */
package ua.ralnorex.cosmos.ui.tour.base

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.action.navigation.OpenNotificationList
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.ui.toolbar.ToolbarNavAction
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.button.ToolbarButtonBadgeViewState

/**
 * The notifications button shown during a tour: visible and enabled, with no badge.
 */
class TourNotificationsToolbarController : ToolbarButtonBadgeViewState {
    override val iconData: LiveData<ToolbarNavAction> = CosmosLiveData(ToolbarNavAction(OpenNotificationList))
    override val titleData: LiveData<Boolean> = CosmosLiveData(true)
    override val enabledData: LiveData<Boolean> = CosmosLiveData(true)
    override val badgeText: LiveData<String> = CosmosLiveData("")
    override val badgeCount: LiveData<Boolean> = CosmosLiveData(false)
}
