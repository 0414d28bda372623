/*
 * Sealed base of favorite actions, each carrying its instrument name.
 */
package ua.ralnorex.cosmos.core.action.instrument

sealed class FavAction(val instrumentName: String)
