package co.evvalio.android_sdk.core.analytics.domain

import javax.inject.Inject

/**
 * Use case for tracking analytics events across different providers.
 */
class TrackAnalyticsEventUseCase
    @Inject
    constructor(
        private val analyticsRepository: AnalyticsRepository,
    ) {
        /**
         * Tracks an analytics event for one or more analytics providers.
         *
         * @param type List of [AnalyticsType]s representing the analytics providers to track for.
         * @param trackingParams Dynamic key-value map containing event data
         *   (e.g., pageview metadata, query parameters).
         * @param merchantId Unique identifier of the merchant being tracked, if known.
         */
        fun trackEvent(
            type: List<AnalyticsType>,
            trackingParams: Map<String, String>,
            merchantId: String?,
        ) {
            // An empty list logs nothing; entries are not deduplicated, so a provider listed twice
            // logs the same event twice.
            type.forEach { providerType ->
                when (providerType) {
                    // Every provider branch goes to the single bound AnalyticsRepository.
                    AnalyticsType.MATOMO -> analyticsRepository.logEvent(trackingParams, merchantId)
                }
            }
        }
    }
