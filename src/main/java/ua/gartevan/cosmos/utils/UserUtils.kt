/*
 * Extension helpers on the application objects that answer who is logged in, whether an action may
 * proceed, and that run sign-in. The login comes from in-memory credentials or, failing that,
 * secure preferences. The guest, logged-in and access checks build on it, and the access gates
 * return true to refuse. signInFlow records the auth method and start time, calls the repository,
 * tracks the outcome by result status and emits the RestResult on the IO dispatcher. Cancelled
 * attempts are retried, and other failures become an emitted error result, so collectors receive a
 * value rather than an exception.
 */
package ua.gartevan.cosmos.utils

import android.text.TextUtils
import com.fenvetro.dxmarket.api.ApplicationTypeEnum
import com.fenvetro.dxmarket.api.authentication.CredentialsTO
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.authentication.social.SocialCredentialsTO
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication
import com.fenvetro.dxmobile.cosmos.ui.sm.StateMachineActionContext
import com.fenvetro.dxmobile.cosmos.ui.sm.StateMachineActionPerformer
import com.fenvetro.dxmobile.markets.api.authentication.social.SocialNetworkTypeEnum
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import com.ralmetro.android.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retryWhen
import org.koin.java.KoinJavaComponent
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.GAStartTradeEvent
import ua.ralnorex.cosmos.analytics.events.GAStateMachineIntermediateDialogEvent
import ua.ralnorex.cosmos.analytics.events.OldLoginEvent
import ua.ralnorex.cosmos.analytics.events.ServerConnectionFailedEvent
import ua.ralnorex.cosmos.analytics.utils.createCategoryEvent
import ua.ralnorex.cosmos.manager.ContentRestrictionsDataManager
import ua.ralnorex.cosmos.ui.account.isAccountBlocked
import ua.ralnorex.cosmos.unauthorized.base.BaseUnauthorizedUserActivity
import ua.gartevan.cosmos.data.managers.CustomException
import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.data.repositories.UnauthorizedUserRepository
import com.fenvetro.dxmarket.client.application.ApplicationStateHolder

/**
 * Any configured type other than UNDEFINED counts as defined.
 */
fun CosmosApplication.isApplicationTypeDefined(): Boolean {
    val applicationType = config.api.appTypeConfig.getValue()
    return applicationType != ApplicationTypeEnum.UNDEFINED
}

fun MarketsApplication.getCurrentLogin(): String {
    // The in-memory login wins only when non-blank, so a login of "  " falls through to the stored
    // "current_login" value, and orEmpty turns a missing value into "".
    return loginInfo?.credentialsTO?.login?.takeIf { it.isNotBlank() } ?: secureSharedPreferences.getString("current_login", "").orEmpty()
}

/**
 * The default argument reads the current login on each call, and the guest decision itself belongs
 * to properties.isGuestUser.
 */
fun MarketsApplication.isGuestLogin(login: String = getCurrentLogin()) : Boolean = properties.isGuestUser(login)

/**
 * This short-circuits, so an empty login gives false before the guest check runs.
 */
fun MarketsApplication.isLoggedInUser(): Boolean = !TextUtils.isEmpty(getCurrentLogin()) && !isGuestLogin()

/**
 * This compares only the server auth state and ignores the login strings, so hasUserAccess below
 * needs both this and isLoggedInUser.
 */
fun MarketsApplication.isAuthenticated(): Boolean = state.currentAuthState == ApplicationStateHolder.AUTH_LOGGED_IN

/**
 * "Anna" gives "A", and null or "" gives "".
 */
fun getFirstCharacter(firstName: String?) =  firstName?.takeIf { it.isNotEmpty() }?.substring(0, 1).orEmpty()

fun CosmosApplication.canStartTrade(baseAnalyticsManager: BaseAnalyticsManager): Boolean {
    val stateMachine = UserInfoLO.getInstance(registry).userInfo.stateMachine
    val tradeAction = stateMachine.tradeAction

    // Only the first intermediate action is checked, and as? makes non-enum or missing entries
    // compare as null. An empty list therefore allows the trade, while FULL_REGISTRATION stores a
    // performer on the application for the trade action and refuses.
    return if ((tradeAction.intermediateActions.firstOrNull() as? StateMachineActionEnum) == StateMachineActionEnum.FULL_REGISTRATION) {
        stateMachineActionPerformer = StateMachineActionPerformer(tradeAction, StateMachineActionContext())
        baseAnalyticsManager.trackEvent(GAStateMachineIntermediateDialogEvent(tradeAction))
        false
    } else {
        baseAnalyticsManager.trackEvent(GAStartTradeEvent)
        true
    }
}

private fun BaseAnalyticsManager.logConnectionFailure(throwable: Throwable, retryCount: Long) {
    // Falls back from the localized message to the plain message to toString, so the event always
    // carries text, with the attempt count as a string.
    val message = (throwable.localizedMessage ?: throwable.message) ?: throwable.toString()
    trackEvent(ServerConnectionFailedEvent(message,retryCount.toString(),"connection","gateway"))
}

/**
 * The flow is cold, so nothing runs until it is collected, and each retry re-runs the whole block,
 * including the preference writes and analytics.
 */
fun CosmosApplication.signInFlow(
    credentialsTO: CredentialsTO,
    unauthorizedUserRepository: UnauthorizedUserRepository,
    tracePerformanceHelper: TracePerformanceHelper,
    netWorkType: SocialNetworkTypeEnum? = null,
    analyticsManager: BaseAnalyticsManager
) = flow {
    logDebug("fifi signInFlow 11")

    analyticsManager.trackEvent(
        createCategoryEvent(
            R.string.JN,
            R.string.CF,
            R.string.k2,
            listOf(getString(R.string.AF, loginInfo.isKeepLoggedIn.toString()))
        )
    )

    val editor = defaultSharedPreferences.edit()
    tracePerformanceHelper.logEvent("login")
    // "none" replaces a missing network here, unlike the timed events below, which pass a null
    // name.
    val networkName = netWorkType?.name() ?: "none"
    tracePerformanceHelper.logEvent("performance_login_execution", Pair("Social_Network", networkName))

    // Social credentials take their method from the social network type, and all other credentials
    // use a fixed string resource.
    if (credentialsTO is SocialCredentialsTO) {
        val authMethod = BaseUnauthorizedUserActivity.getAuthMethod(this@signInFlow, credentialsTO.socialNetworkType)
        editor.putString(".authMethod", authMethod)
    } else {
        editor.putString(".authMethod", getString(R.string.v5))
    }
    editor.putLong(".authStartTime", System.currentTimeMillis())
    // apply saves the auth method and start time before the sign-in call.
    editor.apply()

    logDebug("fifi signInFlow 22")

    // The status of this result decides which tracking branch runs. The result is emitted
    // unchanged unless one of the exceptions below is thrown.
    val restResults = unauthorizedUserRepository.signIn(credentialsTO)
    logDebug("fifi signInFlow 33=$restResults")

    if (restResults.status == RestResult.RestStatus.ERROR) {
        tracePerformanceHelper.logTimedEvent(
            "login",
            Pair("Success", "false"),
            Pair("Social_Network", netWorkType?.name())
        )
        tracePerformanceHelper.logTimedEvent(
            "performance_login_execution",
            Pair("Success", "false"),
            Pair("reason", restResults.message)
        )

        analyticsManager.trackEvent(OldLoginEvent(loginInfo.isKeepLoggedIn, false))
        // Only these two localized messages throw. Any other error message falls through and is
        // emitted like a success. The error code may be null through the safe calls.
        if (restResults.message == localizationManager.getText(R.string.Sc)){
            // Not being a cancellation, this exception reaches the retry handler's else branch,
            // which logs it and emits an error result.
            throw CustomException(restResults.data?.data?.error?.errorCodeNum, null, localizationManager.getText(R.string.Sc), null)
        }
        if (restResults.message == localizationManager.getText(R.string.Gc)){
            throw CustomException(restResults.data?.data?.error?.errorCodeNum, null, localizationManager.getText(R.string.Gc), null)
        }
    }
    // A status that is neither ERROR nor SUCCESS is emitted with no login tracking.
    if (restResults.status == RestResult.RestStatus.SUCCESS) {
        vendorFactory.analyticsManager.trackLoginScreenLoginSuccess(netWorkType != null)
        tracePerformanceHelper.markEvent("login")
        tracePerformanceHelper.logTimedEvent(
            "login",
            Pair("Success", "true"),
            Pair("Social_Network", netWorkType?.name())
        )

        analyticsManager.trackEvent(OldLoginEvent(loginInfo.isKeepLoggedIn, true))

    }
    emit(restResults)

}.flowOn(
    Dispatchers.IO
).retryWhen { throwable, retryCount ->
    // Cancelled attempts are retried up to three times, one second apart
    if (throwable is CancellationException && retryCount < 3){
        // Cancellations at retry counts 0, 1 and 2 wait one second and run the block again.
        delay(1000)
        true
    }else{
        // A fourth cancellation (count 3) or any other failure lands here. The count is logged and
        // the error is turned into an emitted RestResult, and returning false stops retrying.
        analyticsManager.logConnectionFailure(throwable, retryCount)
        emit(RestResult.error(throwable.message ?: "Unexpected error!"))
        false
    }
}

/**
 * A session under a login that the server's guest-mode property lists, see [isGuestLogin].
 */
fun MarketsApplication.isGuestSession(): Boolean = isGuestLogin()

/**
 * This gives the same result as isGuestSession, since both delegate to isGuestLogin with the
 * current login.
 */
fun MarketsApplication.isGuestUser(): Boolean = isGuestLogin()

/**
 * Only a session that the server has authenticated (AUTH_LOGGED_IN) under a real, non-guest login
 * has access.
 */
private fun MarketsApplication.hasUserAccess(): Boolean = isAuthenticated() && isLoggedInUser()

/**
 * Access gate: true refuses the action. Guests, logged-out users and sessions that the server has
 * not authenticated are refused.
 */
fun CosmosApplication.checkAccess(): Boolean = !hasUserAccess()

/**
 * Access gate: true refuses the action, under the same rule as [checkAccess].
 */
fun checkApplicationAccess(app: CosmosApplication): Boolean = !app.hasUserAccess()

/**
 * Access gate: true refuses the action (callers return at once), under the same rule as
 * [checkAccess].
 */
fun isApplicationReady(app: CosmosApplication): Boolean = !app.hasUserAccess()

/**
 * True while the content restrictions (fetched for the user's country) apply to this app.
 */
fun CosmosApplication.isTradeRestricted(): Boolean =
    KoinJavaComponent.get<ContentRestrictionsDataManager>(ContentRestrictionsDataManager::class.java).isRestricted()

/**
 * Trading is blocked for a restricted user and for a real account whose compliance was revoked or
 * suspended.
 */
fun isTradingBlocked(app: CosmosApplication): Boolean =
    app.isTradeRestricted() ||
        isAccountBlocked(app, UserInfoLO.getInstance(app.registry).userInfo)
