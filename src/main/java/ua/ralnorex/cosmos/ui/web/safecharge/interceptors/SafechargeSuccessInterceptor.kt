/*
 * Spots an approved deposit redirect, reports it to analytics and opens the success screen. After
 * the http/https check, a URL is a success when its lowercased query contains status=approved, its
 * text contains the crmbo.deposit/success prefix, or its path is exactly /deposit/success. On
 * success, the events are tracked synchronously, navigation is launched in the given coroutine
 * scope, and both progress flags are set. intercept returns true before that coroutine navigates.
 */
package ua.ralnorex.cosmos.ui.web.safecharge.interceptors

import android.net.Uri
import androidx.databinding.ObservableBoolean
import com.fenvetro.dxmarket.client.util.isMarketsEu
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum
import com.ralmetro.android.R
import java.net.MalformedURLException
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.AppsFlyerDepositSuccessEvent
import ua.ralnorex.cosmos.analytics.events.DepositResultEvent
import ua.ralnorex.cosmos.analytics.events.GADepositSuccessEvent
import ua.ralnorex.cosmos.analytics.events.OldDepositSuccessful
import ua.ralnorex.cosmos.analytics.events.OldFirstDepositSuccessful
import ua.ralnorex.cosmos.analytics.events.OldReDepositSuccessful
import ua.ralnorex.cosmos.analytics.events.SuccessDepositEvent
import ua.ralnorex.cosmos.core.action.navigation.OpenDepositSuccessResult
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.manager.UserDataManager
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFiledValues
import ua.gartevan.cosmos.data.repositories.UserDataRepository
import ua.gartevan.cosmos.utils.logDebug

internal class SafechargeSuccessInterceptor(
    private val progressVisible: Pair<ObservableBoolean, ObservableBoolean>,
    private val scope: CoroutineScope,
    private val navAssistant: NavAssistant,
    private val userDataRepository: UserDataRepository,
    private val analyticsManager: BaseAnalyticsManager,
    private val userDataManager: UserDataManager
) : SafechargeUrlInterceptor() {

    /**
     * Suspends to fetch fresh user info. The user counts as verified unless the banner action is
     * UPLOAD_DOCUMENTS or QUIZ, so any other action counts as verified.
     */
    private suspend fun isUserVerified(): Boolean {
        val action = userDataRepository.fetchUserInfo().stateMachine.bannerAction.action
        val isUserVerified = StateMachineActionEnum.UPLOAD_DOCUMENTS != action && StateMachineActionEnum.QUIZ != action
        return isUserVerified
    }

    private fun navigateToSuccessScreen(orderId: String) {
        // Runs asynchronously in the supplied scope, so these steps happen after intercept has
        // already returned true.
        scope.launch {
            // When the cached userInfo says this is not a first deposit, the coroutine waits 500
            // ms and refreshes user info before it navigates.
            if (!userDataRepository.userInfo.isFirstDeposit) {
                delay(500)
                userDataRepository.refreshUserInfo()
            }

            // The accounts live data is set to true only when cosmosApp is the markets-EU build.
            if (analyticsManager.cosmosApp.isMarketsEu()) {
                userDataManager.getAccountsLiveData().value = true
            }

            navAssistant.navigate(
                OpenDepositSuccessResult(
                    orderId
                )
            )
        }
    }

    private fun sendDepositSuccessEvent() {
        // The value is read once, so the log line and the branch below use the same value.
        val isFirstDeposit = userDataRepository.userInfo.isFirstDeposit
        logDebug(this, message ="fifi sendDepositSuccessEvent  isFirstDeposit=$isFirstDeposit")
        analyticsManager.trackEvent(GADepositSuccessEvent)
        analyticsManager.trackEvent(
            DepositResultEvent(
                FullStoryActionFiledValues.SAFECHARGE.value,
                true,
            )
        )
        // A true flag tracks only OldReDepositSuccessful. A false flag tracks
        // OldFirstDepositSuccessful, the AppsFlyer event, and OldDepositSuccessful with the
        // R.string.rw text.
        if (isFirstDeposit) {
            analyticsManager.trackEvent(OldReDepositSuccessful)
        } else {
            analyticsManager.trackEvent(OldFirstDepositSuccessful)
            analyticsManager.trackEvent(AppsFlyerDepositSuccessEvent())
            analyticsManager.trackEvent(OldDepositSuccessful(analyticsManager.cosmosApp.getString(R.string.rw)))
        }
        // Tracked in both branches, after the branch-specific events.
        analyticsManager.trackEvent(SuccessDepositEvent)
    }

    @Throws(MalformedURLException::class)
    override fun intercept(url: URL): Boolean {
        var isSuccess = false

        if (super.intercept(url)) {
            logDebug(this, message = "fifi SafechargeSuccessInterceptor intercept=${url}")
            val uri = Uri.parse(url.toString())
            // Without a query, isSuccess stays false here; lowercasing means STATUS=Approved also
            // counts.
            if (url.query != null) {
                isSuccess = url.query.lowercase().contains("status=approved")
            }
            // This can only raise isSuccess to true; it never clears a query match.
            if (uri.toString().contains("https://crmbo.deposit/success")) {
                isSuccess = true
            }
            val orderId = uri.getQueryParameter("orderId")
            // The path comparison ignores the host, so any http or https URL whose path is exactly
            // /deposit/success succeeds even without a status query.
            if (url.path == URL("https://crmbo/deposit/success").path || isSuccess) {
                sendDepositSuccessEvent()
                navigateToSuccessScreen(orderId.orEmpty())
                // Both flags in the pair are set once navigation has been scheduled, not when it
                // finishes.
                progressVisible.first.set(true)
                progressVisible.second.set(true)
                return true
            }
        }

        return false
    }

    companion object
}
