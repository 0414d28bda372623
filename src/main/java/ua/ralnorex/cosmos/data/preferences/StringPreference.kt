package ua.ralnorex.cosmos.data.preferences

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegate for one String key. The provider is called on every access.
 */
internal class StringPreference(
    private val preferencesProvider: () -> SharedPreferences,
    private val key: String,
    private val defaultValue: String
) : ReadWriteProperty<Any, String> {
    /**
     * getString is declared nullable. It is returned as non-null String, falling back to
     * defaultValue when the key is absent.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): String =
        preferencesProvider().getString(key, defaultValue) ?: defaultValue

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
        preferencesProvider().edit(action = { putString(key, value) })
    }
}
