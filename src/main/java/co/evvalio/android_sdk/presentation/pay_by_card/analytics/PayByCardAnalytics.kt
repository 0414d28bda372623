/*
 * Turns card payment analytics events into tracking calls, each with a fixed category and action
 * plus optional extra data. handleEvent dispatches on the event type to a private track method.
 * That method builds the parameter map and passes it, with the use case and the stored merchant
 * id, to trackMatomoEvent. The merchant id is shared state set through setMerchantId, so events
 * handled before that call carry a null merchant id.
 */
package co.evvalio.android_sdk.presentation.pay_by_card.analytics

import co.evvalio.android_sdk.core.analytics.trackMatomoEvent
import co.evvalio.android_sdk.core.analytics.data.motomo.MatomoAnalyticsKeys
import co.evvalio.android_sdk.core.analytics.domain.TrackAnalyticsEventUseCase
import co.evvalio.android_sdk.core.analytics.presentation.BaseAnalytics
import javax.inject.Inject

class PayByCardAnalytics @Inject constructor(
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase
) : BaseAnalytics<PayByCardAnalyticsEvent>() {

    /**
     * Null until setMerchantId is called and read by every track method, so it must be set before
     * events are handled for them to be tagged with the merchant.
     */
    private var currentMerchantId: String? = null

    /**
     * Maps each event subtype to its tracker and forwards only the fields that subtype carries;
     * the three view events pass payment type, result and an optional error type.
     */
    override fun handleEvent(event: PayByCardAnalyticsEvent) {
        when (event) {
            is PayByCardAnalyticsEvent.ClickButtonCancel -> trackClickButtonCancel()
            is PayByCardAnalyticsEvent.ClickButtonPay -> trackClickButtonPay(event.paymentType)
            is PayByCardAnalyticsEvent.RemoveSavedCard -> trackRemoveSavedCard(event.action)
            is PayByCardAnalyticsEvent.SelectSavedCard -> trackSelectSavedCard()
            is PayByCardAnalyticsEvent.View -> trackView(
                paymentType = event.paymentType,
                result = event.result,
                errorType = event.errorType
            )

            is PayByCardAnalyticsEvent.ViewResultPage -> trackViewResultPage(
                paymentType = event.paymentType,
                result = event.result,
                errorType = event.errorType
            )

            is PayByCardAnalyticsEvent.ViewStatus -> trackViewStatus(
                paymentType = event.paymentType,
                result = event.result,
                errorType = event.errorType
            )
        }
    }

    /**
     * Click events use the category click; cancel and select saved card send only category and
     * action, while pay and remove saved card add a params entry.
     */
    private fun trackClickButtonCancel() {
        trackMatomoEvent(
            trackAnalyticsEventUseCase = trackAnalyticsEventUseCase,
            params = mapOf(
                "event_category" to "click",
                "event_action" to "msdk_click_button_cancel"
            ),
            merchantId = currentMerchantId
        )
    }

    /**
     * The payment type string is sent unchanged under the params key.
     */
    private fun trackClickButtonPay(paymentType: String) {
        trackMatomoEvent(
            trackAnalyticsEventUseCase = trackAnalyticsEventUseCase,
            params = mapOf(
                "event_category" to "click",
                "event_action" to "msdk_click_button_pay",
                "params" to paymentType
            ),
            merchantId = currentMerchantId
        )
    }

    /**
     * The action string is sent unchanged under params.
     */
    private fun trackRemoveSavedCard(action: String) {
        trackMatomoEvent(
            trackAnalyticsEventUseCase = trackAnalyticsEventUseCase,
            params = mapOf(
                "event_category" to "click",
                "event_action" to "msdk_remove_saved_card",
                "params" to action
            ),
            merchantId = currentMerchantId
        )
    }

    private fun trackSelectSavedCard() {
        trackMatomoEvent(
            trackAnalyticsEventUseCase = trackAnalyticsEventUseCase,
            params = mapOf(
                "event_category" to "click",
                "event_action" to "msdk_select_saved_card"
            ),
            merchantId = currentMerchantId
        )
    }

    /**
     * View events use the category view; buildEventParams supplies a third map entry from payment
     * type, result and the nullable error type, so the three view trackers differ only in their
     * action name.
     */
    private fun trackView(paymentType: String, result: String, errorType: String?) {
        trackMatomoEvent(
            trackAnalyticsEventUseCase = trackAnalyticsEventUseCase,
            params = mapOf(
                "event_category" to "view",
                "event_action" to "msdk_view",
                MatomoAnalyticsKeys.buildEventParams(paymentType, result, errorType)
            ),
            merchantId = currentMerchantId
        )
    }

    private fun trackViewResultPage(paymentType: String, result: String, errorType: String?) {
        trackMatomoEvent(
            trackAnalyticsEventUseCase = trackAnalyticsEventUseCase,
            params = mapOf(
                "event_category" to "view",
                "event_action" to "msdk_view_result_page",
                MatomoAnalyticsKeys.buildEventParams(paymentType, result, errorType)
            ),
            merchantId = currentMerchantId
        )
    }

    private fun trackViewStatus(paymentType: String, result: String, errorType: String?) {
        trackMatomoEvent(
            trackAnalyticsEventUseCase = trackAnalyticsEventUseCase,
            params = mapOf(
                "event_category" to "view",
                "event_action" to "msdk_view_status",
                MatomoAnalyticsKeys.buildEventParams(paymentType, result, errorType)
            ),
            merchantId = currentMerchantId
        )
    }

    /**
     * Overwrites any previous value; later events use the new merchant id, and events already
     * tracked are not changed.
     */
    fun setMerchantId(merchantId: String) {
        this.currentMerchantId = merchantId
    }
}
