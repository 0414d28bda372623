/*
 * Decides how to open the deposit screen based on whether user data and an account code are
 * present. openDeposit first calls navAssistant.cancelNav, then picks one of three paths. It
 * either hands the action to the caller's handler, or returns NavResult.CANCEL and navigates later
 * by itself, after fetching user data or once AccountLO reports a non-empty account. The deferred
 * paths take their source from pickDepositSource and the user's isFirstDeposit flag.
 * accountListener is the only state kept between calls.
 */
package ua.ralnorex.cosmos.ui.account.controllers

import com.fenvetro.dxmarket.api.account.AccountTO
import com.fenvetro.dxmarket.api.account.AccountsResponseTO
import com.fenvetro.dxmarket.client.model.lo.AccountLO
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.model.LiveObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.OpenDeposit
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.utils.events.enums.DepositSources
import ua.ralnorex.cosmos.utils.events.pickDepositSource
import ua.gartevan.cosmos.data.converter.getFirstAccountOrEmpty
import ua.gartevan.cosmos.data.repositories.UserDataRepository

class OpenDepositController(
    val navAssistant: NavAssistant,
    val userDataRepository: UserDataRepository,
    private val viewModelScope: CoroutineScope,
    val progressLiveData: CosmosLiveData<Boolean>?,
    val app: CosmosApplication,
) {

    /**
     * Holds the AccountLO listener that is still waiting, so a later call can unregister it; it is
     * null when nothing is waiting.
     */
    private var accountListener: SimpleLiveObjectListener? = null

    // Waits until an account is available, then opens the deposit screen once
    private fun observeAccountForDeposit() {
        // Unregistering the previous listener first keeps at most one waiting, so repeated calls
        // navigate once rather than once per call.
        accountListener?.let { AccountLO.getInstance(app.registry).removeLiveObjectListener(it) }
        AccountLO.getInstance(app.registry).addLiveObjectListener(
            object : SimpleLiveObjectListener() {
                override fun dataChanged(newData: LiveObject) {
                    val account = (newData.current as AccountsResponseTO).getFirstAccountOrEmpty()
                    if (account != AccountTO.EMPTY) {
                        navAssistant.navigate(OpenDeposit(
                            screenSource = pickDepositSource(userDataRepository.getUserData().isFirstDeposit, DepositSources.ACCOUNT.value)
                        ))
                        // Removing itself after the first non-empty account stops later data
                        // changes from opening the screen again.
                        AccountLO.getInstance(app.registry).removeLiveObjectListener(this)
                        accountListener = null
                    }
                }
            }.also { accountListener = it }
        )
    }

    private fun fetchUserDataAndOpenDeposit() {
        progressLiveData?.setValueIfChanged(true)
        // The screen opens only after fetchUserData returns, so isFirstDeposit is read from the
        // fetched data.
        viewModelScope.launch {
            userDataRepository.fetchUserData()
            progressLiveData?.setValueIfChanged(false)
            navAssistant.navigate(OpenDeposit(
                screenSource = pickDepositSource(userDataRepository.getUserData().isFirstDeposit, DepositSources.ACCOUNT.value)
            ))
        }
    }

    fun openDeposit(
        navAction: OpenDeposit,
        navActionHandler: (OpenDeposit) -> NavResult
    ): NavResult {
        navAssistant.cancelNav()
        return when {
            // Example: if data is loaded but accountCode is null or empty, this branch and the
            // next are both skipped, and the call lands in the account observer.
            userDataRepository.isUserDataLoaded() && app.account.accountCode.isNullOrEmpty().not() -> {
                navActionHandler(navAction)
            }
            !userDataRepository.isUserDataLoaded() -> {
                fetchUserDataAndOpenDeposit()
                NavResult.CANCEL
            }
            else -> {
                observeAccountForDeposit()
                NavResult.CANCEL
            }
        }
    }
}
