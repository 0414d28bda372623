package ua.ralnorex.cosmos.manager.appsflyer

/**
 * An AppsFlyer screen event kept until the customer id is known.
 */
data class AppsFlyerEventDto(
    val event: String?,
    val value: String?,
)
