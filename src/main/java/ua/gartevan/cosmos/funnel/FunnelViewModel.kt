/*
 * Routes funnel navigation requests (registration, deposit, verification, task center, reward hub,
 * card verification) to four handler objects that share this view model's coroutine scope and one
 * events stream. Several entry points first suspend on authManager.awaitLogin, then read account,
 * bonus or user data and switch to the main thread before choosing a handler. Results reach the UI
 * as Event-wrapped pairs of a screen enum and a Bundle on events, posted either by the handlers or
 * directly here for banner redirects.
 */
package ua.gartevan.cosmos.funnel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.client.auth.AuthManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavSource
import ua.ralnorex.cosmos.core.action.navigation.OpenCategory
import ua.ralnorex.cosmos.core.action.navigation.OpenDeposit
import ua.ralnorex.cosmos.core.action.navigation.OpenDepositAndRegistration
import ua.ralnorex.cosmos.core.action.navigation.OpenRegistration
import ua.ralnorex.cosmos.core.action.navigation.OpenRewardHubExtend
import ua.ralnorex.cosmos.core.action.navigation.OpenTaskCenterExtend
import ua.ralnorex.cosmos.core.action.navigation.OpenVerificationCenter
import ua.ralnorex.cosmos.core.action.navigation.TaskWrapAction
import ua.ralnorex.cosmos.core.navigation.NavLaunchOptions
import ua.ralnorex.cosmos.ui.account.isDemoFullyRegisteredLowScore
import ua.ralnorex.cosmos.ui.task.model.mapper.TaskCenterMapper
import ua.ralnorex.cosmos.ui.task.request.dto.AccountBonusTaskResponse
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.data.repositories.FunnelDataRepository
import ua.gartevan.cosmos.data.repositories.TradingAccountRepository
import ua.gartevan.cosmos.data.repositories.UserDataRepository
import ua.gartevan.cosmos.funnel.handlers.FunnelDepositHandler
import ua.gartevan.cosmos.funnel.handlers.FunnelGeneralHandler
import ua.gartevan.cosmos.funnel.handlers.FunnelRegistrationHandler
import ua.gartevan.cosmos.funnel.handlers.FunnelVerificationCenterHandler
import ua.gartevan.cosmos.funnel.navigation.FunnelAppNavigationEnum
import ua.gartevan.cosmos.utils.logDebug

class FunnelViewModel(
    private val app: CosmosApplication,
    tradingAccountRepository: TradingAccountRepository,
    private val userDataRepository: UserDataRepository,
    private val funnelDataRepository: FunnelDataRepository,
    private val accountRepository: AccountRepository,
    private val taskCenterMapper: TaskCenterMapper,
    private val authManager: AuthManager,
) : ViewModel() {

    /**
     * The mutable instance is passed to every handler, so screens posted by the handlers and by
     * this class all reach observers of events.
     */
    private val _events = MutableLiveData<Event<Pair<FunnelAppNavigationEnum, Bundle>>>()
    val events: LiveData<Event<Pair<FunnelAppNavigationEnum, Bundle>>> = _events

    /**
     * Handlers are built at construction with viewModelScope, so coroutines they start in that
     * scope are cancelled when this view model is cleared.
     */
    val registrationHandler = FunnelRegistrationHandler(app, userDataRepository, funnelDataRepository, viewModelScope, _events)
    val depositHandler = FunnelDepositHandler(app, funnelDataRepository, userDataRepository, tradingAccountRepository, viewModelScope, _events)
    val generalHandler = FunnelGeneralHandler(app, userDataRepository, funnelDataRepository, viewModelScope, _events)
    val verificationCenterHandler = FunnelVerificationCenterHandler(app, funnelDataRepository, userDataRepository, viewModelScope, _events)
    private fun navigateGeneral(action: NavAction) {
        generalHandler.showGeneralAction(action)
    }

    private suspend fun handleOpenDepositAndRegistrationV2(action: OpenDepositAndRegistration) {
        authManager.awaitLogin()
        // Cached customerInfo is used first, with fetchAccounts as the fallback; if both are null
        // the method returns without navigating.
        val clientData = accountRepository.customerInfo ?:accountRepository.fetchAccounts() ?: return
        withContext(Dispatchers.Main) {
            // Branch order decides the screen. For example, a fully registered client who is not
            // demo low-score, whose account is inactive but has trading enabled, skips the POI
            // branch and gets the deposit screen.
            when {
                !clientData.fullRegistration -> openRegistration()
                isDemoFullyRegisteredLowScore(app, clientData) -> verificationCenterHandler.openLowScoredScreen()
                !accountRepository.isAccountActive && !accountRepository.isTradingEnabled ->
                    handleVerificationSubAction("POI")
                else -> openDeposit(action.launchOptions)
            }
        }
    }

    /**
     * Any sub-action other than "POI" or "POR", including null, opens the general verification
     * center screen.
     */
    private fun handleVerificationSubAction(subAction: String?) {
        when (subAction) {
            "POI" -> verificationCenterHandler.openSumsubPoiScreen()
            "POR" -> verificationCenterHandler.openSumsubPorScreen()
            else -> verificationCenterHandler.openVerificationCenterScreen()
        }
    }

    private fun openDeposit(launchOptions: NavLaunchOptions) {
        viewModelScope.launch {
            // Runs in a new viewModelScope coroutine, so non-suspending callers such as
            // handleBonusTask and handleTaskWrapAction can open the deposit.
            depositHandler.showFunnelDeposit(false, null, launchOptions)
        }
    }

    private fun openRegistration() {
        registrationHandler.openNativeOnboarding(NavSource.DIRECT)
    }

    private fun handleBonusTask(task: AccountBonusTaskResponse, action: NavAction) {
        val taskModel = taskCenterMapper.toAccountTaskModel(task)
        // The mapped task's action wins; the incoming action is used when the mapper returns null
        // or a model without an action.
        val finalAction = taskModel?.action ?: action
        // Any OpenCategory is replaced by one with the fixed "trending_now" path, whatever
        // category the original carried.
        when (finalAction) {
            is OpenRegistration -> openRegistration()
            is OpenVerificationCenter -> handleVerificationSubAction(finalAction.action)
            is OpenDeposit -> openDeposit(NavLaunchOptions())
            is OpenCategory -> navigateGeneral(OpenCategory(categoryPath = "trending_now"))
            else -> navigateGeneral(finalAction)
        }
    }

    /**
     * Returns false after posting a redirect screen so the caller stops; true means no redirect
     * applies and the caller may continue.
     */
    private fun handleBannerAction(): Boolean {
        return when (getRedirectingBannerAction()) {
            StateMachineActionEnum.UPLOAD_DOCUMENTS -> {
                _events.value = Event(FunnelAppNavigationEnum.VERIFICATION_CENTER_SCREEN to Bundle.EMPTY)
                false
            }
            StateMachineActionEnum.QUIZ -> {
                _events.value = Event(FunnelAppNavigationEnum.QUIZ_AFTER_DEPOSIT_DIALOG to Bundle.EMPTY)
                false
            }
            else -> true
        }
    }

    /**
     * Only UPLOAD_DOCUMENTS and QUIZ pass through; every other banner action maps to null.
     */
    private fun getRedirectingBannerAction(): StateMachineActionEnum? {
        val action = userDataRepository.getUserInfo().stateMachine.bannerAction.action
        return when(action) {
            StateMachineActionEnum.UPLOAD_DOCUMENTS,
            StateMachineActionEnum.QUIZ -> action
            else -> null
        }
    }

    fun handleOpenDepositAndRegistration(action: OpenDepositAndRegistration) {
        // Launched on viewModelScope's default main dispatcher; the V2 method itself moves to Main
        // again before choosing a screen.
        viewModelScope.launch { handleOpenDepositAndRegistrationV2(action) }
    }

    fun handleOpenTaskCenterExtend(extendAction: OpenTaskCenterExtend) {
        logDebug(this, "fifi handleOpenTaskCenterExtend 00")
        // Login wait and bonus fetch run on IO. Any exception inside runCatching is only logged,
        // so a failure produces no navigation, and a null bonus exits the whole coroutine through
        // return@launch.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                logDebug(this, "fifi handleOpenTaskCenterExtend 11")
                authManager.awaitLogin()
                logDebug(this, "fifi handleOpenTaskCenterExtend 22")
                val bonusInfo = accountRepository.getAccountBonusTask() ?: return@launch
                logDebug(this, "fifi handleOpenTaskCenterExtend 33 =$bonusInfo")
                withContext(Dispatchers.Main.immediate) {
                    when {
                        // An expired bonus task is resolved through handleBonusTask, which may
                        // swap in the task's own action; otherwise the wrapped action is shown
                        // unchanged.
                        bonusInfo.expired -> handleBonusTask(bonusInfo, extendAction.action)
                        else -> generalHandler.showGeneralAction(extendAction.action)
                    }
                }
            }.onFailure {
                logDebug(this, "fifi handleOpenTaskCenterExtend onFailure=${it.message}")
            }
        }
    }

    fun handleRewardHubExtend(extendAction: OpenRewardHubExtend) {
        // Same pattern as the task-center entry without a bonus lookup: wait for login on IO, then
        // show the wrapped action on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                authManager.awaitLogin()
                withContext(Dispatchers.Main.immediate) {
                    generalHandler.showGeneralAction(extendAction.action)
                }
            }.onFailure {
                logDebug(this, "fifi handleOpenTaskCenterExtend onFailure=${it.message}")
            }
        }
    }

    fun handleTaskWrapAction(wrapAction: TaskWrapAction) {
        // Unlike handleBonusTask, unmatched actions go to showOtherAction and an OpenCategory
        // keeps its own path.
        when (wrapAction.action) {
            is OpenRegistration -> openRegistration()
            is OpenVerificationCenter -> handleVerificationSubAction(wrapAction.action.action)
            is OpenDeposit -> openDeposit(NavLaunchOptions())
            else -> generalHandler.showOtherAction(wrapAction.action)
        }
    }

    fun handleUserInfoBeforeAction(call: ((Boolean) -> Unit)) {
        // The callback gets true once login completes and user info is reloaded. Any exception
        // from those steps or from call(true) itself leads to call(false), so the callback can run
        // twice.
        viewModelScope.launch {
            runCatching {
                authManager.awaitLogin()
                userDataRepository.loadUserInfo(true)
                call(true)
            }.onFailure {
                call(false)
            }
        }
    }

    /**
     * Uses the same two actions as getRedirectingBannerAction, so the two lists must change together.
     */
    fun isBannerActionAllowed(): Boolean {
        val action = userDataRepository.getUserInfo().stateMachine.bannerAction.action
        return when (action) {
            StateMachineActionEnum.UPLOAD_DOCUMENTS,
            StateMachineActionEnum.QUIZ -> false
            else -> true
        }
    }

    fun verifyCreditCard(ccSize: Int, ccdId: Long) {
        viewModelScope.launch {
            // The fast-mode flag changes both whether the funnel is fetched and which card counts
            // open the verify screen.
            val fastMode =
                app.properties.isFeatureEnabled("credit_card_verification.fast_mode.enabled")
            if (fastMode && ccSize == 1) {
                // This fetch runs before the banner check, so it happens even when a banner
                // redirect then ends the coroutine.
                funnelDataRepository.fetchFunnelById(ccdId)
            }
            if (!handleBannerAction()) return@launch

            // With fast mode, only two or more cards open the screen; without it, any non-zero
            // count does. For example, ccSize 1 with fast mode fetches the funnel and posts
            // nothing, while ccSize 1 without fast mode posts VERIFY_CREDIT_CARD_SCREEN; ccSize 0
            // never posts.
            if ((fastMode && ccSize > 1) || (!fastMode && ccSize != 0)) {
                _events.value = Event(FunnelAppNavigationEnum.VERIFY_CREDIT_CARD_SCREEN to Bundle.EMPTY)
            }
        }
    }
}
