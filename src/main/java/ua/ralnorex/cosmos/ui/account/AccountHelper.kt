/*
 * Predicates that decide which account features apply. The account type is read from the
 * application's current login credentials. Registration, score level and KYC state are read from
 * the user info responses. handleFullRegistration is the one function with a side effect: it can
 * install a state machine performer on the application. The bonus check resolves its manager
 * through Koin.
 */
package ua.ralnorex.cosmos.ui.account

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum
import com.fenvetro.dxmobile.cosmos.common.account.PropertiesDataHolder
import com.fenvetro.dxmobile.cosmos.ui.sm.StateMachineActionContext
import com.fenvetro.dxmobile.cosmos.ui.sm.StateMachineActionPerformer
import com.fenvetro.dxmobile.markets.api.signup.MarketsScoreLevelEnum
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum
import com.fenvetro.dxmobile.markets.api.sm.StateMachineKycActionEnum
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import ua.ralnorex.cosmos.api.http.data.response.CustomerInfoResponse
import ua.ralnorex.cosmos.ui.account.status.CompliantState
import ua.ralnorex.cosmos.ui.onboarding.UserUtils
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.utils.isTradeRestricted
import org.koin.java.KoinJavaComponent

/**
 * Both conditions must hold: registration must be completed and the feature flag must be on.
 */
fun isLeverageEnabled(userInfoResponse: UserInfoResponse?, properties: PropertiesDataHolder): Boolean {
    return UserUtils.isRegistrationCompleted(userInfoResponse) &&
            properties.isFeatureEnabled("account-settings.leverage.enabled")
}

/**
 * If loginInfo or its credentials are null, the chain yields null and the comparison is false.
 * With no login, an account is therefore neither demo nor real.
 */
fun CosmosApplication.isDemoAccount(): Boolean =
    loginInfo?.currentCredentials?.accountType == AccountTypeEnum.DEMO_ACCOUNT

fun CosmosApplication.isRealAccount(): Boolean =
    loginInfo?.currentCredentials?.accountType == AccountTypeEnum.REAL_ACCOUNT

/**
 * Here the score level is compared as the string "LOW", while UserInfoResponse compares it to an
 * enum.
 */
fun CustomerInfoResponse.isFullyRegisteredLowScore() = fullRegistration && scoreLevel == "LOW"

/**
 * A low score counts only after registration is completed.
 */
fun UserInfoResponse.isLowScore() = UserUtils.isRegistrationCompleted(this) && scoreLevel == MarketsScoreLevelEnum.LOW

fun isDemoFullyRegisteredLowScore(app: CosmosApplication, userInfoResponse: CustomerInfoResponse) =
    app.isDemoAccount() && userInfoResponse.isFullyRegisteredLowScore()

fun isDemoLowScore(app: CosmosApplication, userInfoResponse: UserInfoResponse) =
    app.isDemoAccount() && userInfoResponse.isLowScore()

fun isRealLowScore(app: CosmosApplication, userInfoResponse: UserInfoResponse) =
    app.isRealAccount() && userInfoResponse.isLowScore()

fun UserInfoResponse.isMediumScore() =
    UserUtils.isRegistrationCompleted(this) && scoreLevel == MarketsScoreLevelEnum.MEDIUM

/**
 * The user counts as compliant if the KYC action is any of the four POI-approved states, or if
 * complianceStage equals the COMPLIANT id, whatever the KYC action is.
 */
fun UserInfoResponse.isKycCompliant() = stateMachine.kycAction.kycAction.let {
    it == StateMachineKycActionEnum.POI_POR_APPROVED ||
            it == StateMachineKycActionEnum.POI_APPROVED_NO_POR ||
            it == StateMachineKycActionEnum.POI_APPROVED_POR_PENDING ||
            it == StateMachineKycActionEnum.POR_REJECTED_POI_APPROVED ||
            complianceStage == CompliantState.COMPLIANT.id
}

/**
 * Returns false when the first intermediate trade action is FULL_REGISTRATION. Otherwise returns
 * true for demo accounts or active accounts.
 */
fun handleFullRegistration(app: CosmosApplication, accountRepository: AccountRepository): Boolean {

    val tradeAction = accountRepository.userInfo.stateMachine.tradeAction
    // Only the first intermediate action is checked. An empty list gives null, which never
    // matches, so the else branch runs.
    val actionFullRegistration =
        tradeAction.intermediateActions.firstOrNull() == StateMachineActionEnum.FULL_REGISTRATION

    if (actionFullRegistration) {
        val context = StateMachineActionContext()
        val performer = StateMachineActionPerformer(tradeAction, context)
        // Replaces any performer already stored on the application, so this call changes shared
        // state even though it returns false.
        app.stateMachineActionPerformer = performer
        return false
    } else {
        return app.isDemoAccount() || accountRepository.isAccountActive
    }
}


/**
 * Every condition must hold, and they are evaluated left to right with short-circuiting. Example:
 * a registered real account with isFirstDeposit false, a MEDIUM score, no trade restriction and
 * POI_APPROVED_NO_POR is eligible. A LOW score makes it ineligible.
 */
fun isEligibleForFirstDeposit(app: CosmosApplication, userInfo: UserInfoResponse) =
    !userInfo.isFirstDeposit
            && UserUtils.isRegistrationCompleted(userInfo)
            && app.isRealAccount()
            && !app.isTradeRestricted()
            && userInfo.scoreLevel != MarketsScoreLevelEnum.LOW
            && userInfo.isKycCompliant()

/**
 * A real account whose compliance was revoked or suspended counts as blocked. Demo accounts never
 * are.
 */
fun isAccountBlocked(app: CosmosApplication, userInfo: UserInfoResponse): Boolean =
    app.isRealAccount() &&
            (userInfo.complianceStage == CompliantState.COMPLIANCE_REVOKED.id ||
                    userInfo.complianceStage == CompliantState.COMPLIANCE_SUSPENDED.id)

/**
 * Reads the app's BonusV2Manager, so Koin must be started first.
 */
fun isBonusEnabled(app: CosmosApplication): Boolean =
    KoinJavaComponent.get<BonusV2Manager>(BonusV2Manager::class.java).isBonusEnabled()
