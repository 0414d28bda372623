/*
 * Sends an analytics event carrying the user's state-machine trade action when a pre-registration
 * dialog opened from a trade does not lead into full registration.
 */
package ua.ralnorex.cosmos.ui.registration.pre

import androidx.compose.runtime.internal.StabilityInferred
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.GAStateMachineIntermediateDialogEvent
import ua.ralnorex.cosmos.core.action.navigation.OpenPreRegistrationDialog
import ua.ralnorex.cosmos.core.analytics.BaseAnalyticsEventTracker
import ua.ralnorex.cosmos.ui.account.handleFullRegistration
import ua.gartevan.cosmos.data.repositories.AccountRepository

@StabilityInferred(parameters = 1)
object PreRegistrationAnalyticsEventTracker : BaseAnalyticsEventTracker() {
    fun trackTradeDialogEvent(
        app: CosmosApplication,
        accountRepository: AccountRepository?,
        action: OpenPreRegistrationDialog,
        baseAnalyticsManager: BaseAnalyticsManager,
    ) {
        // A null repository sends no event.
        accountRepository?.let {
            // The event fires only for the TRADE popup type, and only when handleFullRegistration
            // returns false for this application and repository.
            if (action.params.popupType == PreRegistrationPopupType.TRADE && !handleFullRegistration(app, it)) {
                val tradeAction = it.userInfo.stateMachine.tradeAction
                baseAnalyticsManager.trackEvent(GAStateMachineIntermediateDialogEvent(tradeAction))
            }
        }
    }
}
