package co.evvalio.android_sdk.core.analytics.domain

/**
 * Interface defining the contract for logging analytics events.
 */
interface AnalyticsRepository {
    /**
     * Logs an analytics event with the specified parameters and merchant ID.
     *
     * @param trackingParams Map of key-value pairs for flexible data tracking (e.g., event details).
     * @param merchantId Identifier for the merchant associated with the event, if known.
     */
    fun logEvent(
        trackingParams: Map<String, String>,
        merchantId: String?,
    )
}
