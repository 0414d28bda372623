/*
 * Declares no members; SharedPreferencesManager extends it alongside BooleanPreferencesManager.
 */
package ua.ralnorex.cosmos.data.preferences

interface LongPreferencesManager
