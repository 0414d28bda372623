/*
 * View model that gives the switch dialog its localized title and button label and starts the
 * account switch. Both texts are picked once, in init, from isDemoAccount(), which returns
 * app.isRealAccount(). switchAccount logs the start of the "performance_account_switch" trace and
 * then either opens the pre-registration dialog or hands off to the accounts data manager. The
 * dialog calls finishSwitchTrace to log the timed end of that same event.
 */
package ua.ralnorex.cosmos.ui.account.switchdialog

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.util.SwitchServerDataHolder
import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.action.navigation.OpenPreRegistrationDialog
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.data.CosmosAccountsDataManager
import ua.ralnorex.cosmos.ui.account.isRealAccount
import ua.ralnorex.cosmos.ui.onboarding.UserUtils
import ua.ralnorex.cosmos.ui.registration.pre.PreRegistrationDialogParams
import ua.ralnorex.cosmos.ui.registration.pre.PreRegistrationPopupType
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.utils.TracePerformanceHelper

class SwitchRealDemoViewModel(
    private val app: CosmosApplication,
    private val localizationManager: LocalizationManager,
    private val accountRepository: AccountRepository,
    private val accountsDataManager: CosmosAccountsDataManager,
    private val tracePerformanceHelper: TracePerformanceHelper,
) : CosmosViewModel() {

    val titleData: CosmosLiveData<String> = CosmosLiveData()
    val subtitleData: CosmosLiveData<String> = CosmosLiveData()

    /**
     * Texts are computed only at construction, so they are not refreshed if the account type
     * changes while this view model lives.
     */
    init {
        loadTitle()
        loadSubtitle()
    }

    private fun loadSubtitle() {
        subtitleData.setValueIfChanged(
            localizationManager.getText(
                when {
                    // True selects K5, otherwise J5.
                    isDemoAccount() -> R.string.K5
                    else -> R.string.J5
                }
            )
        )
    }

    private fun loadTitle() {
        titleData.setValueIfChanged(
            localizationManager.getText(
                when {
                    // True selects q90, otherwise B90.
                    isDemoAccount() -> R.string.q90
                    else -> R.string.B90
                }
            )
        )
    }

    private fun hasRegisteredUser(): Boolean {
        return UserUtils.isAccountRegistrationCompleted(accountRepository)
    }

    /**
     * The texts and the switch branch all rely on this single value.
     */
    private fun isDemoAccount(): Boolean {
        return app.isRealAccount()
    }

    /**
     * Uses the same event name that switchAccount logs, pairing the trace start with its timed
     * end.
     */
    fun finishSwitchTrace() {
        tracePerformanceHelper.logTimedEvent("performance_account_switch")
    }

    /**
     * The trace start is logged before branching, so it is recorded even on the pre-registration
     * path.
     */
    fun switchAccount() {
        tracePerformanceHelper.logEvent("performance_account_switch")
        // For example, false with registration incomplete opens pre-registration, false with
        // registration complete calls switchServer(false), and true calls switchServer(true)
        // whatever the registration state.
        if (
            isDemoAccount().not() && hasRegisteredUser().not()
        ) {
            navAssistant.navigate(
                OpenPreRegistrationDialog(
                    PreRegistrationDialogParams(PreRegistrationPopupType.SWITCH_FROM_DEMO)
                )
            )
        } else {
            // isDemoAccount() is evaluated again here and passed as the only constructor argument.
            accountsDataManager.switchServer(
                SwitchServerDataHolder(
                    isDemoAccount(),
                )
            )
        }
    }
}
