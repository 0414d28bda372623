/*
 * Acts as both view state and state editor for the confirmation sheet. Enabling is optimistic. The
 * local preference is set to true, observers are notified, a message is shown, and then the server
 * update runs in coroutineScope. If the server result is null, the flag and the notification are
 * reverted. Disabling only records an analytics event with success = false and leaves preferences
 * untouched.
 */
package ua.ralnorex.cosmos.ui.trade.bottomsheet.oneclicktrading

import com.fenvetro.dxmarket.client.localization.LocalizationManager

import com.ralmetro.android.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.OneClickTradingEnableEvent
import ua.ralnorex.cosmos.core.action.navigation.ShowMessage
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.repositories.UserDataRepository
import ua.gartevan.cosmos.request.rest.one_click_trading.OneClickTradingRequestParams

class OneClickTradingConfirmationStateController(
  private val preferencesManager: SharedPreferencesManager,
  private val analyticsManager: BaseAnalyticsManager,
  private val userDataRepository: UserDataRepository,
  private val coroutineScope: CoroutineScope,
  private val navAssistant: NavAssistant,
  private val localizationManager: LocalizationManager,
) : OneClickTradingConfirmationViewState, OneClickTradingConfirmationStateEditor {
    /**
     * Carries no payload, so observers learn only that the state changed and must read the new
     * value themselves.
     */
    private val liveData = CosmosLiveData<Event<Unit>>()

    override fun disableOneClickTrading() {
        analyticsManager.trackEvent(event = OneClickTradingEnableEvent(success = false))
    }

    override fun enableOneClickTrading() {
        preferencesManager.setOneClickTradingEnabled(true)
        // Notifies before the network call so the UI reflects the enabled flag at once.
        notifyStateChanged()
        navAssistant.navigate(
            navAction = ShowMessage(
                message = localizationManager.getText(R.string.aP),
            ),
        )

        // launch returns right away, so the success = true event is tracked before the request
        // finishes, even when a rollback follows.
        coroutineScope.launch {
            val enabled = userDataRepository.updateOneClickTrading(
                params = OneClickTradingRequestParams(
                    oneClickEnabled = true,
                    updateSettings = true,
                    source = this@OneClickTradingConfirmationStateController.javaClass.simpleName,
                ),
            )
            // Roll back the local flag when the request yields no response
            if (enabled == null) {
                preferencesManager.setOneClickTradingEnabled(false)
                notifyStateChanged()
            }
        }

        analyticsManager.trackEvent(event = OneClickTradingEnableEvent(success = true))
    }

    /**
     * Each call dispatches a fresh Event(Unit), so repeated changes each produce a new value.
     * Being public, other code can trigger the same refresh.
     */
    fun notifyStateChanged() {
        liveData.dispatchValue(Event(Unit))
    }

    override fun getLiveData(): CosmosLiveData<*> = liveData
}
