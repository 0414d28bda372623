/*
 * Three error categories, each paired with a snake_case string value.
 */
package co.evvalio.android_sdk.core.analytics.data.motomo

enum class AnalyticsErrorType(val value: String) {
    NETWORK("network_error"),
    SERVER("server_error"),
    UNKNOWN("unknown_error")
}
