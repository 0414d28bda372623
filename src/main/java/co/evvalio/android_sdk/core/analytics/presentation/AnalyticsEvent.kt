package co.evvalio.android_sdk.core.analytics.presentation

/**
 * Represents the interface for analytics event objects.
 */
interface AnalyticsEvent
