/*
 * Sealed base holding an optional name or resource id; not a DataEvent.
 */
package ua.ralnorex.cosmos.analytics.events

sealed class FacebookEvent(
  val eventName: String? = null,
  val eventRes: Int? = null
)
