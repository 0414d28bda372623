/*
 * Merges navigation and account-manager state into one ProgressStatus, exposed through
 * progressLiveData. Four LiveData sources are registered on progressTrigger. When any of them
 * emits, its handler passes the emitted value and reads the other three flags from their owners,
 * so each recomputation sees current state. updateProgress picks one status by a fixed priority.
 */
package ua.gartevan.cosmos.data.managers

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.livedata.TriggerLiveData
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.core.progress.DeepLinkNavigating
import ua.ralnorex.cosmos.core.progress.DefaultSwitchingAccount
import ua.ralnorex.cosmos.core.progress.None
import ua.ralnorex.cosmos.core.progress.ProgressStatus
import ua.ralnorex.cosmos.core.progress.checkCustomerNeedCountry
import ua.ralnorex.cosmos.data.CosmosAccountsDataManager
import ua.gartevan.cosmos.utils.logD

class CommonProgressManager(
    private val accountsDataManager: CosmosAccountsDataManager,
    private val navAssistant: NavAssistant,
) {

    val progressTrigger = TriggerLiveData()
    val progressLiveData = CosmosLiveData<ProgressStatus>()

    init {
        // None is the default, so observers have a status before any source emits.
        progressLiveData.setDefaultValue(None)
        // Navigation state carries no flag of its own; the deep-link flag is re-read from
        // navAssistant.
        progressTrigger.addSource(navAssistant.navActionState) { action ->
            logD("fifi getPendingNavActionLiveData=$action")
            updateProgress(
                navAssistant.isDeeplinkNonAnimated(),
                accountsDataManager.isSwitching(),
                accountsDataManager.isPendingSwitch(),
                accountsDataManager.isLoading(),
            )
        }
        // The emitted value replaces isSwitching(), so this handler uses the value that triggered
        // it.
        progressTrigger.addSource(accountsDataManager.switching) { isDeepLinkSwitchingAccount ->
            logD("fifi [deeplinkSwitchingLiveData]=$isDeepLinkSwitchingAccount")
            updateProgress(
                navAssistant.isDeeplinkNonAnimated(),
                isDeepLinkSwitchingAccount,
                accountsDataManager.isPendingSwitch(),
                accountsDataManager.isLoading(),
            )
        }
        progressTrigger.addSource(accountsDataManager.pendingSwitching) { isDefaultSwitchingAccount ->
            logD("fifi [defaultSwitchingLiveData]=$isDefaultSwitchingAccount")
            updateProgress(
                navAssistant.isDeeplinkNonAnimated(),
                accountsDataManager.isSwitching(),
                isDefaultSwitchingAccount,
                accountsDataManager.isLoading(),
            )
        }
        progressTrigger.addSource(accountsDataManager.loading) { isCheckCustomerCountry ->
            logD("fifi [checkCustomerNeedCountryLiveData]=$isCheckCustomerCountry")
            updateProgress(
                navAssistant.isDeeplinkNonAnimated(),
                accountsDataManager.isSwitching(),
                accountsDataManager.isPendingSwitch(),
                isCheckCustomerCountry,
            )
        }
    }

    /**
     * Priority runs as follows. Deep-link account switching or non-animated deep-link navigation
     * gives DeepLinkNavigating with the current nav action. Next comes default account switching,
     * then the customer country check, else None. Example: switching and loading both true gives
     * DeepLinkNavigating. The result goes through setValueIfChanged.
     */
    private fun updateProgress(
        deepLinkNavigating: Boolean,
        deepLinkSwitchingAccount: Boolean,
        defaultSwitchingAccount: Boolean,
        checkCustomerCountry: Boolean,
    ) {
        logD("fifi deepLinkNavigating=$deepLinkNavigating deepLinkSwitchingAccount=$deepLinkSwitchingAccount " +
            "defaultSwitchingAccount=$defaultSwitchingAccount checkCustomerCountry=$checkCustomerCountry")
        progressLiveData.setValueIfChanged(
            when {
                deepLinkSwitchingAccount -> DeepLinkNavigating(navAssistant.getCurrentNavAction())
                deepLinkNavigating -> DeepLinkNavigating(navAssistant.getCurrentNavAction())
                defaultSwitchingAccount -> DefaultSwitchingAccount()
                checkCustomerCountry -> checkCustomerNeedCountry()
                else -> None
            },
        )
    }


    companion object
}
