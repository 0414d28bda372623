/*
 * Turns registration funnel action results into navigation events for the host screen.
 * handleAction parses the action name into ActionResultEnum. For most results it posts a fixed
 * destination at once. For INCOMPLETE it reloads user info in a coroutine, then picks a
 * destination from registration state, score and feature flags. Each destination is wrapped by
 * toNavigationPair in a one-shot Event and written to the shared navigationLiveData.
 */
package ua.gartevan.cosmos.ui.funnel.web.handlers

import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.util.AccountUtils
import com.fenvetro.dxmobile.markets.api.signup.MarketsScoreLevelEnum
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.ui.account.isLowScore
import ua.ralnorex.cosmos.ui.account.isMediumScore
import ua.ralnorex.cosmos.ui.onboarding.UserUtils
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.repositories.UserDataRepository
import ua.gartevan.cosmos.ui.funnel.web.FunnelNavigationEnum
import ua.gartevan.cosmos.ui.funnel.web.FunnelNavigationEnum.ACCOUNT_STATUS_SCREEN
import ua.gartevan.cosmos.ui.funnel.web.FunnelNavigationEnum.HOME
import ua.gartevan.cosmos.ui.funnel.web.FunnelNavigationEnum.LOGOUT
import ua.gartevan.cosmos.ui.funnel.web.FunnelNavigationEnum.PRACTISE
import ua.gartevan.cosmos.ui.funnel.web.FunnelNavigationEnum.RISK_CAUTION_ACCEPT
import ua.gartevan.cosmos.ui.funnel.web.FunnelNavigationEnum.SIGNATURE
import ua.gartevan.cosmos.ui.funnel.web.FunnelNavigationEnum.VERIFY_DOCUMENTS
import ua.gartevan.cosmos.ui.funnel.web.actions.ActionParameters
import ua.gartevan.cosmos.ui.funnel.web.actions.ActionResultEnum

/**
 * Default action handler for the Registration funnel workflow
 */
class RegistrationActionHandler(private val cosmosApplication: CosmosApplication,
                                private val navigationLiveData: MutableLiveData<Event<*>>,
                                private val userDataRepository: UserDataRepository,
                                private val coroutineScope: CoroutineScope,
                                private val progressHandler: (show: Boolean) -> Unit) : DefaultFunnelHandler() {

    /**
     * The action must be the exact name of an ActionResultEnum constant, because valueOf throws
     * IllegalArgumentException for any other string; constants without a branch here fall into
     * else and are ignored.
     */
    override fun handleAction(action: String, parameters: ActionParameters?) {
        when (ActionResultEnum.valueOf(action)) {
            ActionResultEnum.SUCCESS -> navigationLiveData.value = Event(toNavigationPair(HOME))
            ActionResultEnum.FAIL -> navigationLiveData.value = Event(toNavigationPair(PRACTISE))
            ActionResultEnum.AccountStatus ->  showAccountStatusScreen()
            ActionResultEnum.INCOMPLETE -> {
                // Progress is requested before the launch because the reload below is
                // asynchronous, and the destination is posted only after getUserInfo returns.
                progressHandler.invoke(true)
                coroutineScope.launch {
                    // resetState runs before getUserInfo(forceUpdate = true), so the decision
                    // below is made on user info fetched after the reset.
                    userDataRepository.resetState()
                    val userInfo = userDataRepository.getUserInfo(forceUpdate = true)

                    // Branches are checked top to bottom and the first match wins. For example, a
                    // registered medium-score user with the caution flag on goes to
                    // RISK_CAUTION_ACCEPT even if a signature is also required. A registered user
                    // who is neither low nor medium score, needs no signature and has banner
                    // action QUIZ goes to VERIFY_DOCUMENTS.
                    val navigationResource = when {
                        // on boarding not completed
                        !UserUtils.isRegistrationCompleted(userInfo) -> navigationByScoreLevel(userInfo)
                        // On boarding completed and Low score
                        userInfo.isLowScore() -> HOME
                        // On boarding completed and Medium score
                        userInfo.isMediumScore() && AccountUtils.isMediumScoreCautionEnabled(cosmosApplication) -> RISK_CAUTION_ACCEPT
                        isRiskWarningSignatureRequired(userInfo) -> SIGNATURE
                        hasNoDocumentOrQuizAction(userInfo) -> HOME
                        else -> VERIFY_DOCUMENTS
                    }
                    navigationLiveData.value = Event(toNavigationPair(navigationResource))
                }
            }
            ActionResultEnum.LOGOUT -> showLogoutScreen()
            else -> Unit
        }
    }

    private fun showAccountStatusScreen() {
        navigationLiveData.value = Event(toNavigationPair(ACCOUNT_STATUS_SCREEN))
    }

    private fun showLogoutScreen() {
        navigationLiveData.value = Event(toNavigationPair(LOGOUT))
    }

    /**
     * Applies only to users who have not finished registration: a LOW score level goes to
     * PRACTISE, and any other value goes to HOME.
     */
    private fun navigationByScoreLevel(userInfo: UserInfoResponse): FunnelNavigationEnum {
        if (userInfo.scoreLevel == MarketsScoreLevelEnum.LOW) {
            return PRACTISE
        } else {
            return HOME
        }
    }

    private fun isRiskWarningSignatureRequired(userInfo: UserInfoResponse): Boolean {
        // True only when the risk warning feature flag is on, registration is complete and the
        // user's isSignatureRequired flag is set; any one of them being false makes the result
        // false.
        var isRisk = cosmosApplication.properties.isFeatureEnabled("full_registration.risk_warning.enabled")
        return isRisk && UserUtils.isRegistrationCompleted(userInfo) && userInfo.isSignatureRequired
    }

    private fun hasNoDocumentOrQuizAction(userInfo: UserInfoResponse): Boolean {
        // Reads the state machine's banner action. Any action other than UPLOAD_DOCUMENTS or QUIZ
        // returns true, so the caller sends the user HOME instead of VERIFY_DOCUMENTS.
        var action = userInfo.stateMachine.bannerAction.action
        return action != StateMachineActionEnum.UPLOAD_DOCUMENTS && action != StateMachineActionEnum.QUIZ
    }
}
