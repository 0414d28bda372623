package co.evvalio.android_sdk.core.analytics

import co.evvalio.android_sdk.core.analytics.domain.AnalyticsType
import co.evvalio.android_sdk.core.analytics.domain.TrackAnalyticsEventUseCase

/**
 * Sends the event to the Matomo target only, passing params and merchantId through unchanged.
 */
fun TrackAnalyticsEventUseCase.trackMatomoEvent(params: Map<String, String>, merchantId: String?) {
    this.trackEvent(
        targets = listOf(AnalyticsType.MATOMO),
        params = params,
        merchantId = merchantId
    )
}
