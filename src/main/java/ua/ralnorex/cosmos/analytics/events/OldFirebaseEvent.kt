/*
 * Plain holder for an optional name resource id, name and single parameter, all null by default;
 * it does not extend OldDataEvent.
 */
package ua.ralnorex.cosmos.analytics.events

data class OldFirebaseEvent(val nameRes: Int? = null, val name: String? = null, val param: Pair<String, Any>? = null)
