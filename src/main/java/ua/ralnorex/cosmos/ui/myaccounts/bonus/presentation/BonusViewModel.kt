/*
 * Loads an account's bonus list for display and builds the navigation action for a deposit button.
 * fetchData reads bonuses on an IO coroutine, publishes them (or an empty list when the result has
 * no data) and then clears the loading flag, which starts as true. buildDepositAction passes
 * MyAccountActionsTransformer both a ready-made action, chosen only by whether the account is
 * active, and a lambda that runs resolveNavAction. resolveNavAction checks registration, the
 * deposit lock with partner id and account activity, in that order.
 */
package ua.ralnorex.cosmos.ui.myaccounts.bonus.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.OpenCategory
import ua.ralnorex.cosmos.core.action.navigation.OpenPreRegistrationDialog
import ua.ralnorex.cosmos.core.action.navigation.OpenVerificationCenter
import ua.ralnorex.cosmos.core.action.navigation.OpenVerifyCheckDialog
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.ui.myaccounts.MyAccountActionsTransformer
import ua.ralnorex.cosmos.ui.myaccounts.bonus.data.BonusStorage
import ua.ralnorex.cosmos.ui.myaccounts.bonus.dto.BonusDto
import ua.ralnorex.cosmos.ui.onboarding.UserUtils
import ua.ralnorex.cosmos.ui.registration.pre.PreRegistrationDialogParams
import ua.ralnorex.cosmos.ui.registration.pre.PreRegistrationPopupType
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.gartevan.cosmos.base.viewmodel.CosmosViewModel
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.utils.DataHolderHelper

class BonusViewModel(
    private val app: CosmosApplication,
    private val analyticsManager: BaseAnalyticsManager,
    private val bonusStorage: BonusStorage,
    private val accountRepository: AccountRepository
) : CosmosViewModel() {
    private val loading = CosmosLiveData(true)
    private val history = CosmosLiveData<List<BonusDto>>()

    fun fetchData(accountCode: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = async(Dispatchers.IO) {
                bonusStorage.getBonuses(accountCode)
            }.await()
            // When there is no data, history is set to an empty list, so a refetch replaces
            // earlier bonuses instead of leaving them shown.
            if (result.hasData()) {
                history.setValueIfChanged(result.data.orEmpty())
            } else {
                history.setValueIfChanged(listOf())
            }
            // Runs after history is set in both branches, so observers see the list before loading
            // turns false.
            loading.setValueIfChanged(false)
        }
    }

    /**
     * The prepared action and the lambda both use the TRADE popup type. The prepared action skips
     * the registration and deposit-lock checks that resolveNavAction makes.
     */
    fun buildDepositAction(): NavAction {
        val type = PreRegistrationPopupType.TRADE
        return MyAccountActionsTransformer.transformAction(
            app = app,
            accountRepository = accountRepository,
            preparedAction = if (accountRepository.isAccountActive)
                OpenCategory()
            else
                OpenVerifyCheckDialog(
                    eventName = FullStoryActionFields.FIELD_SUMSUB_ACCOUNT_FUND_DEPOSIT,
                    event = "POI"
                ),
            subAccountType = type
        ) {
            resolveNavAction(type)
        }
    }


    /**
     * Examples: when registration is incomplete, the pre-registration dialog opens no matter the
     * lock or activity. When it is complete, the deposit is locked and partnerCompanyId is 88, the
     * verification center opens. Otherwise the result is OpenCategory if the account is active, or
     * else the verify-check dialog with the same fields as in buildDepositAction.
     */
    private fun resolveNavAction(
        type: PreRegistrationPopupType
    ): NavAction {
        val userInfo = accountRepository.userInfo

        return if (!UserUtils.isRegistrationCompleted(userInfo)) {
            OpenPreRegistrationDialog(PreRegistrationDialogParams(type))
        } else {
            // Both conditions must hold. A locked deposit with any other partner id falls through
            // to the active-account check. The deposit-state holder is fetched or created from app
            // on each call.
            if (DataHolderHelper.getOrCreateDepositStateDataHolder(app).depositLocked && userInfo.partnerCompanyId == 88L) {
                OpenVerificationCenter()
            } else {
                if (accountRepository.isAccountActive)
                    OpenCategory()
                else
                    OpenVerifyCheckDialog(
                        eventName = FullStoryActionFields.FIELD_SUMSUB_ACCOUNT_FUND_DEPOSIT,
                        event = "POI"
                    )
            }
        }
    }

    fun getHistory(): LiveData<List<BonusDto>> = history
    fun getLoading(): LiveData<Boolean> = loading
}
