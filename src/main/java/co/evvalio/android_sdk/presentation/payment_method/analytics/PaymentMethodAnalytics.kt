/*
 * Turns payment-method screen events into Matomo tracking calls. The handleEvent override of
 * BaseAnalytics maps each PaymentMethodAnalyticsEvent to a private method, which builds a
 * parameter map and passes it, along with the injected use case, to trackMatomoEvent. Every call
 * attaches currentMerchantId, so setMerchantId has to run before events arrive for the merchant id
 * to be sent; until then the id is null.
 */
package co.evvalio.android_sdk.presentation.payment_method.analytics

import co.evvalio.android_sdk.core.analytics.data.motomo.MatomoAnalyticsKeys
import co.evvalio.android_sdk.core.analytics.domain.TrackAnalyticsEventUseCase
import co.evvalio.android_sdk.core.analytics.presentation.BaseAnalytics
import co.evvalio.android_sdk.core.analytics.trackMatomoEvent
import javax.inject.Inject

class PaymentMethodAnalytics @Inject constructor(
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
) : BaseAnalytics<PaymentMethodAnalyticsEvent>() {

    /**
     * Null until setMerchantId runs. It is read at each tracking call, so a later change affects
     * only events tracked after it.
     */
    private var currentMerchantId: String? = null

    /**
     * The when has no else branch. Because the event type is sealed, adding a new subtype stops
     * this compiling until a branch for it is added here.
     */
    override fun handleEvent(event: PaymentMethodAnalyticsEvent) {
        when (event) {
            is PaymentMethodAnalyticsEvent.SelectNewCard -> trackSelectNewCard()
            is PaymentMethodAnalyticsEvent.ClickButtonPayHostedPaymentPage -> trackClickButtonPayHostedPaymentPage()
            is PaymentMethodAnalyticsEvent.ClickButtonCancelHostedPaymentPage -> trackClickButtonCancelHostedPaymentPage()
            is PaymentMethodAnalyticsEvent.ViewHostedPaymentPage -> trackViewHostedPaymentPage(
                event.mode,
                event.result,
                event.errorType
            )
        }
    }

    /**
     * Cancel and pay clicks share the click category and the hosted_payment_page params value;
     * they differ only in event_action.
     */
    private fun trackClickButtonCancelHostedPaymentPage() {
        trackMatomoEvent(
            trackAnalyticsEventUseCase = trackAnalyticsEventUseCase,
            params = mapOf(
                "event_category" to "click",
                "event_action" to "msdk_click_button_cancel",
                "params" to "hosted_payment_page",
            ),
            merchantId = currentMerchantId
        )
    }

    private fun trackClickButtonPayHostedPaymentPage() {
        trackMatomoEvent(
            trackAnalyticsEventUseCase = trackAnalyticsEventUseCase,
            params = mapOf(
                "event_category" to "click",
                "event_action" to "msdk_click_button_pay",
                "params" to "hosted_payment_page",
            ),
            merchantId = currentMerchantId
        )
    }

    /**
     * Unlike the hosted-page clicks, this sends no params entry, only a category and an action.
     */
    private fun trackSelectNewCard() {
        trackMatomoEvent(
            trackAnalyticsEventUseCase = trackAnalyticsEventUseCase,
            params = mapOf(
                "event_category" to "click",
                "event_action" to "msdk_select_new_card"
            ),
            merchantId = currentMerchantId
        )
    }

    /**
     * The third map entry is the pair that MatomoAnalyticsKeys.buildEventParams builds from mode,
     * result and errorType, so its key and value come from that helper.
     */
    private fun trackViewHostedPaymentPage(mode: String, result: String, errorType: String?) {
        trackMatomoEvent(
            trackAnalyticsEventUseCase = trackAnalyticsEventUseCase,
            params = mapOf(
                "event_category" to "view",
                "event_action" to "msdk_view",
                MatomoAnalyticsKeys.buildEventParams(mode, result, errorType)
            ),
            merchantId = currentMerchantId
        )
    }

    /**
     * Overwrites any earlier id; nothing in this class resets it to null.
     */
    fun setMerchantId(merchantId: String) {
        currentMerchantId = merchantId
    }


    companion object
}
