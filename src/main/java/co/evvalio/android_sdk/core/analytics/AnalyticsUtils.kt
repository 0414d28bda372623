/*
 * Sends an event only to the Matomo analytics type, passing the parameter map and the optional
 * merchant id straight to the use case.
 */
package co.evvalio.android_sdk.core.analytics

import co.evvalio.android_sdk.core.analytics.domain.AnalyticsType
import co.evvalio.android_sdk.core.analytics.domain.TrackAnalyticsEventUseCase

fun trackMatomoEvent(trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase, params: Map<String, String>, merchantId: String?) {
    trackAnalyticsEventUseCase.trackEvent(
        type = listOf(AnalyticsType.MATOMO),
        trackingParams = params,
        merchantId = merchantId
    )
}
