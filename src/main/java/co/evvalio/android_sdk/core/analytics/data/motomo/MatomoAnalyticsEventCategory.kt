/*
 * Declares an empty singleton object with no members or state.
 */
package co.evvalio.android_sdk.core.analytics.data.motomo

object MatomoAnalyticsEventCategory
