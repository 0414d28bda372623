/*
 * Sealed base holding an AppsFlyer event's nullable name, string resource id and custom value.
 */
package ua.ralnorex.cosmos.analytics.events

sealed class AppsFlyerEvent(
    val eventName: String?,
    val eventRes: Int?,
    val customValue: String?,
)
