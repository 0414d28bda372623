/*
 * Analytics providers that TrackAnalyticsEventUseCase can route events to, each mapped to a
 * repository.
 */
package co.evvalio.android_sdk.core.analytics.domain

enum class AnalyticsType {
    MATOMO,
}
