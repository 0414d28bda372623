package co.evvalio.android_sdk.presentation.google_pay.analytics

import co.evvalio.android_sdk.core.analytics.presentation.AnalyticsEvent

/**
 * Events specific to the Google Pay screen.
 *
 * This sealed interface extends [AnalyticsEvent] to provide
 * Google Pay-specific events for tracking user interactions and screen views.
 */
sealed interface EvvalioGooglePayAnalyticsEvent : AnalyticsEvent {

    /**
     * An empty companion lets extension members be declared on
     * EvvalioGooglePayAnalyticsEvent.Companion. Among the subtypes below, View and ResultPayView
     * must be given an errorType explicitly, while the other view events default it to null.
     */
    companion object

    /**
     * Tracks a view event with its result.
     *
     * @property result The view result status.
     * @property errorType Optional error category.
     */
    data class View(
        val result: String,
        val errorType: String?,
    ) : EvvalioGooglePayAnalyticsEvent

    /**
     * Tracks a result pay view event with its result.
     *
     * @property result The view result status.
     * @property errorType Optional error category.
     */
    data class ResultPayView(
        val result: String,
        val errorType: String?,
    ) : EvvalioGooglePayAnalyticsEvent

    /**
     * Tracks a payment page view with its result.
     *
     * @property result The view result status.
     * @property errorType Optional error category.
     */
    data class ViewPaymentPage(
        val result: String,
        val errorType: String? = null,
    ) : EvvalioGooglePayAnalyticsEvent

    /**
     * Tracks a payment token view with its result.
     *
     * @property result The view result status.
     * @property errorType Optional error category.
     */
    data class ViewPaymentToken(
        val result: String,
        val errorType: String? = null,
    ) : EvvalioGooglePayAnalyticsEvent

    /**
     * Tracks an authorize view with its result.
     *
     * @property result The view result status.
     * @property errorType Optional error category.
     */
    data class ViewAuthorize(
        val result: String,
        val errorType: String? = null,
    ) : EvvalioGooglePayAnalyticsEvent

    /**
     * Tracks a status view with its result.
     *
     * @property result The view result status.
     * @property errorType Optional error category.
     */
    data class ViewStatus(
        val result: String,
        val errorType: String? = null,
    ) : EvvalioGooglePayAnalyticsEvent

    /**
     * User clicked the Pay button.
     */
    data object ClickButtonPay : EvvalioGooglePayAnalyticsEvent {
        /**
         * Pins the logged text to the bare object name, which is what a data object prints by
         * default. Because it is fixed here, renaming the object does not change this string.
         */
        override fun toString(): String = "ClickButtonPay"
    }

    /**
     * User clicked the Cancel button.
     */
    data object ClickButtonCancel : EvvalioGooglePayAnalyticsEvent {
        /**
         * As with ClickButtonPay, this fixed text stays the same even if the object is renamed.
         */
        override fun toString(): String = "ClickButtonCancel"
    }
}
