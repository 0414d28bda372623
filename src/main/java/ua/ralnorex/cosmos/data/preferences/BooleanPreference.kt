/*
 * A property delegate that stores one Boolean under a fixed SharedPreferences key. It fetches
 * preferences from the provider on every read and write rather than holding them.
 */
package ua.ralnorex.cosmos.data.preferences

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class BooleanPreference(
    private val preferencesProvider: () -> SharedPreferences,
    private val preferenceName: String,
    private val defaultValue: Boolean
) : ReadWriteProperty<Any, Boolean> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
        // Returns defaultValue while the key is absent; reading never writes that default back.
        return preferencesProvider().getBoolean(preferenceName, defaultValue)
    }

    /**
     * Uses edit's default apply, so the disk write happens asynchronously.
     */
    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) =
        preferencesProvider().edit(action = { putBoolean(preferenceName, value) })
}
