/*
 * Spots failed and pending deposit redirects from the payment page. After the http/https check, a
 * URL is a failure when its lowercased query contains status=error or status=decline, its path is
 * /deposit/error, or its text contains the crmbo.deposit/error prefix. A failure tracks two
 * analytics events and opens the fail screen. Otherwise, a URL that contains the
 * crmbo.deposit/pending prefix opens the pending screen. Both outcomes return true; anything else
 * returns false.
 */
package ua.ralnorex.cosmos.ui.web.safecharge.interceptors

import android.net.Uri
import java.net.MalformedURLException
import java.net.URL
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.DepositResultEvent
import ua.ralnorex.cosmos.analytics.events.GADepositRejectedEvent
import ua.ralnorex.cosmos.core.action.navigation.OpenDepositFailResult
import ua.ralnorex.cosmos.core.action.navigation.OpenDepositPendingResult
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFiledValues

internal class SafechargeErrorInterceptor(
    private val navAssistant: NavAssistant,
    private val analyticsManager: BaseAnalyticsManager,
) : SafechargeUrlInterceptor() {

    private fun isErrorPath(url: URL): Boolean {
        // Builds a URL only to read its path, /deposit/error, so the incoming host is ignored and
        // the path must match exactly, with no trailing slash.
        return url.path == URL("https://crmbo/deposit/error").path
    }

    private fun reportDepositRejected() {
        analyticsManager.trackEvent(GADepositRejectedEvent)
        analyticsManager.trackEvent(DepositResultEvent(FullStoryActionFiledValues.SAFECHARGE.value, false))
    }

    private fun openPendingScreen(orderId: String) {
        navAssistant.navigate(
            OpenDepositPendingResult(orderId)
        )
    }

    @Throws(MalformedURLException::class)
    override fun intercept(url: URL): Boolean {
        var isError = false
        var isPending = false
        if (super.intercept(url)) {
            // A missing query yields false; status=decline also matches status=declined.
            val isQueryContainsError = url.query?.lowercase()?.let {
                it.contains("status=error") || it.contains("status=decline")
            } ?: false
            if (url.toString().contains("https://crmbo.deposit/error")) isError = true
            if (url.toString().contains("https://crmbo.deposit/pending")) isPending = true
            // orderId is null when the parameter is absent, and orEmpty then passes an empty
            // string to either screen.
            val orderId = Uri.parse(url.toString()).getQueryParameter("orderId")
            // Failure is checked first, so a URL that meets both the error and the pending rules
            // opens the fail screen.
            if (isQueryContainsError || isErrorPath(url) || isError) {
                showDepositFailed(orderId.orEmpty())
                return true
            } else if(isPending) {
                openPendingScreen(orderId.orEmpty())
                return true
            }
        }

        return false
    }

    /**
     * It is public, so it can be called without a URL; the rejection events are tracked before
     * navigation.
     */
    fun showDepositFailed(orderId: String) {
        reportDepositRejected()
        navAssistant.navigate(OpenDepositFailResult(orderId))
    }

    companion object
}
