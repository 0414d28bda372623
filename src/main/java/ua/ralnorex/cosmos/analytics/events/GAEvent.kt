/*
 * Sealed base for these events, holding a nullable literal screenName and a nullable string
 * resource id.
 */
package ua.ralnorex.cosmos.analytics.events

sealed class GAEvent(val screenName: String?, val nameRes: Int?)
