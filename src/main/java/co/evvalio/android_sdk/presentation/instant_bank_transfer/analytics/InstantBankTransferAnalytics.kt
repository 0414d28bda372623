/*
 * Turns instant bank transfer analytics events into Matomo event maps and sends them through
 * TrackAnalyticsEventUseCase via trackMatomoEvent. handleEvent sends each event type to its own
 * private tracker. Click trackers send fixed strings. View trackers add a result and an optional
 * error type through MatomoAnalyticsKeys.buildEventParams. Every send passes the merchant id
 * stored by setMerchantId, so it must be set before events fire if they are to carry an id.
 */
package co.evvalio.android_sdk.presentation.instant_bank_transfer.analytics

import co.evvalio.android_sdk.core.analytics.data.motomo.MatomoAnalyticsKeys
import co.evvalio.android_sdk.core.analytics.domain.TrackAnalyticsEventUseCase
import co.evvalio.android_sdk.core.analytics.presentation.BaseAnalytics
import co.evvalio.android_sdk.core.analytics.trackMatomoEvent

import javax.inject.Inject

class InstantBankTransferAnalytics @Inject constructor(
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase
) : BaseAnalytics<InstantBankTransferAnalyticsEvent>() {

    /**
     * Null until setMerchantId runs. Each tracker reads it at send time, so events handled earlier
     * go out with a null merchant id.
     */
    private var currentMerchantId: String? = null

    /**
     * There is no else branch, so each new event subtype needs its own branch here that maps it to
     * a tracker.
     */
    override fun handleEvent(event: InstantBankTransferAnalyticsEvent) {
        when (event) {
            is InstantBankTransferAnalyticsEvent.ClickButtonPay -> trackClickButtonPay()
            is InstantBankTransferAnalyticsEvent.ClickButtonCancel -> trackClickButtonCancel()
            is InstantBankTransferAnalyticsEvent.View -> trackView(event.result, event.errorType)
            is InstantBankTransferAnalyticsEvent.ViewInstantBankTransferUrls -> trackViewInstantBankTransferUrls(event.result, event.errorType)
            is InstantBankTransferAnalyticsEvent.ViewStatus -> trackViewInstantBankTransferStatus(event.result, event.errorType)
            is InstantBankTransferAnalyticsEvent.ViewResultPage -> trackViewResultPage(event.result, event.errorType)
        }
    }

    /**
     * Click trackers send a fixed map made of category click, their own action name, and params
     * naming the instant bank transfer method. No result or error type is included.
     */
    private fun trackClickButtonPay() {
        trackMatomoEvent(trackAnalyticsEventUseCase, mapOf(
            "event_category" to "click",
            "event_action" to "msdk_click_button_pay",
            "params" to "instant_bank_transfer"
        ), currentMerchantId)
    }

    private fun trackClickButtonCancel() {
        trackMatomoEvent(trackAnalyticsEventUseCase, mapOf(
            "event_category" to "click",
            "event_action" to "msdk_click_button_cancel",
            "params" to "instant_bank_transfer"
        ), currentMerchantId)
    }

    /**
     * View trackers share category view and differ by action name. result and errorType go to
     * buildEventParams, which supplies the third map entry.
     */
    private fun trackView(result: String, errorType: String?) {
        trackMatomoEvent(trackAnalyticsEventUseCase, mapOf(
            "event_category" to "view",
            "event_action" to "msdk_view",
            MatomoAnalyticsKeys.buildEventParams("instant_bank_transfer", result, errorType)
        ), currentMerchantId)
    }

    private fun trackViewInstantBankTransferUrls(result: String, errorType: String?) {
        trackMatomoEvent(trackAnalyticsEventUseCase, mapOf(
            "event_category" to "view",
            "event_action" to "msdk_view_instant_bank_transfer_urls",
            MatomoAnalyticsKeys.buildEventParams(result, errorType)
        ), currentMerchantId)
    }

    private fun trackViewInstantBankTransferStatus(result: String, errorType: String?) {
        trackMatomoEvent(trackAnalyticsEventUseCase, mapOf(
            "event_category" to "view",
            "event_action" to "msdk_view_status",
            MatomoAnalyticsKeys.buildEventParams("instant_bank_transfer", result, errorType)
        ), currentMerchantId)
    }

    private fun trackViewResultPage(result: String, errorType: String?) {
        trackMatomoEvent(trackAnalyticsEventUseCase, mapOf(
            "event_category" to "view",
            "event_action" to "msdk_view_result_page",
            MatomoAnalyticsKeys.buildEventParams("instant_bank_transfer", result, errorType)
        ), currentMerchantId)
    }

    /**
     * Overwrites any earlier id. Only events handled after this call pick up the new value.
     */
    fun setMerchantId(merchantId: String) {
        currentMerchantId = merchantId
    }

    companion object
}
