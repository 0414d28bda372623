/*
 * Lists the events the payment-method screen reports. Three are data-less objects; only
 * ViewHostedPaymentPage carries a mode, a result and a nullable error type.
 */
package co.evvalio.android_sdk.presentation.payment_method.analytics

import co.evvalio.android_sdk.core.analytics.presentation.AnalyticsEvent

sealed interface PaymentMethodAnalyticsEvent : AnalyticsEvent {
    data object SelectNewCard : PaymentMethodAnalyticsEvent

    data object ClickButtonPayHostedPaymentPage : PaymentMethodAnalyticsEvent

    data object ClickButtonCancelHostedPaymentPage : PaymentMethodAnalyticsEvent

    data class ViewHostedPaymentPage(val mode: String, val result: String, val errorType: String?) : PaymentMethodAnalyticsEvent

    companion object
}
