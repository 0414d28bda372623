/*
 * Contract for reading and writing a Boolean stored under any key.
 */
package ua.ralnorex.cosmos.data.preferences

interface BooleanPreferencesManager {

    fun getBoolean(key: String, defaultValue: Boolean): Boolean

    fun setBoolean(key: String, value: Boolean)
}
