/*
 * Uses the given path as screenName and leaves nameRes null.
 */
package ua.ralnorex.cosmos.analytics.events

data class GACategoryEvent(private val path: String) : GAEvent(screenName = path, nameRes = null)
