/*
 * Enumerates the analytics vendors, each paired with a lowercase string value.
 */
package ua.ralnorex.cosmos.analytics

enum class AnalyticTypes(val value: String) {
    FullStory("fullstory"),
    Firebase("firebase"),
    Kibana("kibana"),
    AppsFlyer("appsflyer"),
    Facebook("facebook"),
    Google("google"),
    Braze("braze"),
    Moengage("moengage")
}
