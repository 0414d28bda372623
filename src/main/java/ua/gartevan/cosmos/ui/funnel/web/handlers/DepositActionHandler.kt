/*
 * Turns a deposit-flow result action into a navigation event after refreshing user info in the
 * given coroutine scope. The refreshed customerId decides whether the action is looked at at all.
 * SUCCESS leads to DEPOSIT_SUCCESS, FAIL and INCOMPLETE lead to HOME, and
 * NAVIGATE_TO_SAFECHARGE_WEBVIEW leads to the web view with the deposit amount. Every event goes
 * through the shared navigate LiveData.
 */
package ua.gartevan.cosmos.ui.funnel.web.handlers

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.ui.onboarding.UserUtils
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.repositories.UserDataRepository
import ua.gartevan.cosmos.ui.funnel.web.FunnelNavigationEnum
import ua.gartevan.cosmos.ui.funnel.web.actions.ActionParameters
import ua.gartevan.cosmos.ui.funnel.web.actions.ActionResultEnum
import ua.gartevan.cosmos.utils.logDebug

class DepositActionHandler(
    private val navigate: MutableLiveData<Event<*>>,
    private val repository: UserDataRepository,
    private val viewModelScope: CoroutineScope,
    private val progressHandler: (loading: Boolean) -> Unit
) : DefaultFunnelHandler() {

    companion object {}

    override fun handleAction(action: String, parameters: ActionParameters?) {
        logDebug("fifi DepositActionHandler handleAction action=$action parameters=$parameters")
        viewModelScope.launch {
            // Progress is switched on inside the coroutine, so it is reported only once the launch
            // starts running.
            progressHandler(true)
            repository.setCacheEnabled()
            val response = repository.refreshUserInfo()
            // If the refreshed user is not valid, the user goes to HOME whatever the action was.
            // A refreshed user without a customer id counts as not valid.
            if (!response.customerId.isNullOrEmpty()) {
                // valueOf throws IllegalArgumentException for a string that is not an exact
                // constant name; constants not listed below are ignored.
                when (ActionResultEnum.valueOf(action)) {
                    ActionResultEnum.SUCCESS -> navigate.value = Event(toNavigationPair(FunnelNavigationEnum.DEPOSIT_SUCCESS))
                    ActionResultEnum.FAIL -> navigate.value = Event(toNavigationPair(FunnelNavigationEnum.HOME))
                    ActionResultEnum.INCOMPLETE -> navigate.value = Event(toNavigationPair(FunnelNavigationEnum.HOME))
                    ActionResultEnum.NAVIGATE_TO_SAFECHARGE_WEBVIEW -> {
                        // With null parameters no event is posted, so the user stays where they
                        // are.
                        parameters?.let { params ->
                            val amount = (params as ActionParameters.DepositParameters).amount
                            // This is the only branch that carries a non-empty bundle, so it is
                            // built here rather than through toNavigationPair.
                            val bundle = bundleOf("depositAmount" to amount)
                            navigate.value = Event(FunnelNavigationEnum.SAFECHARGE_WEBVIEW to bundle)
                        }
                    }
                    else -> Unit
                }
            } else {
                navigate.value = Event(toNavigationPair(FunnelNavigationEnum.HOME))
            }
        }
    }
}
