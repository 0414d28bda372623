/*
 * Defines the closed set of analytics events the pay-by-card flow can raise, as a sealed
 * AnalyticsEvent hierarchy, so a when over it can be exhaustive. View, result-page and status
 * events carry payment type, result and an optional error type; the other events carry at most one
 * string.
 */
package co.evvalio.android_sdk.presentation.pay_by_card.analytics

import co.evvalio.android_sdk.core.analytics.presentation.AnalyticsEvent

sealed interface PayByCardAnalyticsEvent : AnalyticsEvent {

    /**
     * Only this view event defaults errorType to null; the result-page and status events require
     * it to be passed, even when it is null.
     */
    data class View(
        val paymentType: String,
        val result: String,
        val errorType: String? = null
    ) : PayByCardAnalyticsEvent

    data class ViewResultPage(
        val paymentType: String,
        val result: String,
        val errorType: String?,
    ) : PayByCardAnalyticsEvent

    data class ViewStatus(
        val paymentType: String,
        val result: String,
        val errorType: String?,
    ) : PayByCardAnalyticsEvent

    data object SelectSavedCard : PayByCardAnalyticsEvent

    data class RemoveSavedCard(val action: String) : PayByCardAnalyticsEvent

    data class ClickButtonPay(val paymentType: String) : PayByCardAnalyticsEvent

    data object ClickButtonCancel : PayByCardAnalyticsEvent
    companion object
}
