/*
 * Two outcome values, success and failure, each with a lowercase string.
 */
package co.evvalio.android_sdk.core.analytics.data.motomo

enum class AnalyticsResult(val value: String) {
    SUCCESS("success"),
    FAILURE("failure")
}
