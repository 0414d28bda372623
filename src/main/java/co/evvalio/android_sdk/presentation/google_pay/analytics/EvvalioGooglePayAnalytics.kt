package co.evvalio.android_sdk.presentation.google_pay.analytics

import co.evvalio.android_sdk.core.analytics.data.motomo.MatomoAnalyticsKeys
import co.evvalio.android_sdk.core.analytics.domain.TrackAnalyticsEventUseCase
import co.evvalio.android_sdk.core.analytics.presentation.BaseAnalytics
import co.evvalio.android_sdk.core.analytics.trackMatomoEvent
import javax.inject.Inject

/**
 * Implementation of analytics for the Google Pay screen.
 *
 * This class handles [EvvalioGooglePayAnalyticsEvent]s to track various
 * user interactions and screen views within the Google Pay payment flow.
 *
 * @property trackAnalyticsEventUseCase The use case for tracking analytics events to Matomo.
 */
class EvvalioGooglePayAnalytics @Inject constructor(
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
) : BaseAnalytics<EvvalioGooglePayAnalyticsEvent>() {

    /**
     * Stays null until setMerchantId is called, so every event tracked before then is sent with a
     * null merchantId.
     */
    private var currentMerchantId: String? = null

    override fun handleEvent(event: EvvalioGooglePayAnalyticsEvent) {
        // The event type is sealed, so this when must cover every subtype. Adding a new event
        // requires a branch here or the code will not compile.
        when (event) {
            is EvvalioGooglePayAnalyticsEvent.ClickButtonPay -> trackClickButtonPay()
            is EvvalioGooglePayAnalyticsEvent.ClickButtonCancel -> trackClickButtonCancel()
            is EvvalioGooglePayAnalyticsEvent.View ->
                trackView(event.result, event.errorType)

            is EvvalioGooglePayAnalyticsEvent.ResultPayView ->
                trackResultPayView(event.result, event.errorType)

            is EvvalioGooglePayAnalyticsEvent.ViewPaymentPage ->
                trackViewPaymentPage(event.result, event.errorType)

            is EvvalioGooglePayAnalyticsEvent.ViewPaymentToken ->
                trackViewPaymentToken(event.result, event.errorType)

            is EvvalioGooglePayAnalyticsEvent.ViewAuthorize ->
                trackViewAuthorize(event.result, event.errorType)

            is EvvalioGooglePayAnalyticsEvent.ViewStatus ->
                trackViewStatus(event.result, event.errorType)
        }
    }

    /**
     * Tracks when the Cancel button is clicked.
     */
    private fun trackClickButtonCancel() {
        // Click events carry the flow name as a fixed "params" entry and skip buildEventParams, so
        // they send no result or error type.
        trackMatomoEvent(
            trackAnalyticsEventUseCase,
            mapOf(
                "event_category" to "click",
                "event_action" to "msdk_click_button_cancel",
                "params" to "google_pay",
            ),
            merchantId = currentMerchantId,
        )
    }

    /**
     * Tracks when the Pay button is clicked.
     */
    private fun trackClickButtonPay() {
        // Same shape as the cancel click, with only the action name differing.
        trackMatomoEvent(
            trackAnalyticsEventUseCase,
            mapOf(
                "event_category" to "click",
                "event_action" to "msdk_click_button_pay",
                "params" to "google_pay",
            ),
            merchantId = currentMerchantId,
        )
    }

    /**
     * Tracks when the result page is viewed.
     *
     * @param result The view result status.
     * @param errorType Optional error category.
     */
    private fun trackResultPayView(result: String, errorType: String?) {
        // With map plus, entries from buildEventParams replace equal keys on the left. The
        // category and action set here hold only if the built params never use those keys.
        val data = mapOf(
            "event_category" to "view",
            "event_action" to "msdk_view_result_page",
        ) + MatomoAnalyticsKeys.buildEventParams(result, errorType)

        trackMatomoEvent(trackAnalyticsEventUseCase, data, merchantId = currentMerchantId)
    }

    /**
     * Tracks the view of the Google Pay screen.
     * @param result The view result status.
     * @param errorType Optional error category.
     */
    private fun trackView(result: String, errorType: String?) {
        // Every view event sends category "view" plus an action name unique to that event,
        // followed by the built result and error params.
        val data = mapOf(
            "event_category" to "view",
            "event_action" to "msdk_view",
        ) + MatomoAnalyticsKeys.buildEventParams(result, errorType)

        trackMatomoEvent(trackAnalyticsEventUseCase, data, merchantId = currentMerchantId)
    }

    /**
     * Tracks the authorize view.
     * @param result The view result status.
     * @param errorType Optional error category.
     */
    private fun trackViewAuthorize(result: String, errorType: String?) {
        val data = mapOf(
            "event_category" to "view",
            "event_action" to "msdk_view_authorize",
        ) + MatomoAnalyticsKeys.buildEventParams(result, errorType)

        trackMatomoEvent(trackAnalyticsEventUseCase, data, merchantId = currentMerchantId)
    }

    /**
     * Tracks the payment page view.
     * @param result The view result status.
     * @param errorType Optional error category.
     */
    private fun trackViewPaymentPage(result: String, errorType: String?) {
        val data = mapOf(
            "event_category" to "view",
            "event_action" to "msdk_view_payment_page",
        ) + MatomoAnalyticsKeys.buildEventParams(result, errorType)

        trackMatomoEvent(trackAnalyticsEventUseCase, data, merchantId = currentMerchantId)
    }

    /**
     * Tracks the payment token view.
     * @param result The view result status.
     * @param errorType Optional error category.
     */
    private fun trackViewPaymentToken(result: String, errorType: String?) {
        val data = mapOf(
            "event_category" to "view",
            "event_action" to "msdk_view_payment_token",
        ) + MatomoAnalyticsKeys.buildEventParams(result, errorType)

        trackMatomoEvent(trackAnalyticsEventUseCase, data, merchantId = currentMerchantId)
    }

    /**
     * Tracks the payment status view.
     * @param result The view result status.
     * @param errorType Optional error category.
     */
    private fun trackViewStatus(result: String, errorType: String?) {
        // Unlike the other view events, this passes "google_pay" as a leading argument to
        // buildEventParams, so status parameters come from the three-argument form rather than the
        // two-argument one.
        val data = mapOf(
            "event_category" to "view",
            "event_action" to "msdk_view_status",
        ) + MatomoAnalyticsKeys.buildEventParams(
            "google_pay", result, errorType,
        )

        trackMatomoEvent(trackAnalyticsEventUseCase, data, merchantId = currentMerchantId)
    }

    /**
     * Sets the merchant ID for analytics tracking.
     *
     * All subsequent analytics events will include this merchant ID.
     *
     * @param merchantId The merchant identifier to include in analytics events.
     */
    fun setMerchantId(merchantId: String) {
        // Overwrites any earlier value, so the last call wins for later events. Nothing here
        // resets it back to null.
        currentMerchantId = merchantId
    }

    /**
     * An empty companion lets extension members be declared on EvvalioGooglePayAnalytics.Companion.
     */
    companion object
}
