/*
 * Defines the closed set of instant bank transfer analytics events that
 * InstantBankTransferAnalytics dispatches on. The two click events carry no data. Each view event
 * carries a result string and an error type that defaults to null when omitted.
 */
package co.evvalio.android_sdk.presentation.instant_bank_transfer.analytics

import co.evvalio.android_sdk.core.analytics.presentation.AnalyticsEvent

sealed interface InstantBankTransferAnalyticsEvent : AnalyticsEvent {

    class ClickButtonPay : InstantBankTransferAnalyticsEvent
    class ClickButtonCancel : InstantBankTransferAnalyticsEvent

    data class View(
        val result: String,
        val errorType: String? = null
    ) : InstantBankTransferAnalyticsEvent

    data class ViewInstantBankTransferUrls(
        val result: String,
        val errorType: String? = null
    ) : InstantBankTransferAnalyticsEvent

    data class ViewStatus(
        val result: String,
        val errorType: String? = null
    ) : InstantBankTransferAnalyticsEvent

    data class ViewResultPage(
        val result: String,
        val errorType: String? = null
    ) : InstantBankTransferAnalyticsEvent
}
