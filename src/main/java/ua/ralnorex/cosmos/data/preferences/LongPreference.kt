/*
 * A property delegate that stores one Long under a fixed SharedPreferences key. It calls the
 * provider on each read and write, so it never holds a stale instance.
 */
package ua.ralnorex.cosmos.data.preferences

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class LongPreference(
    private val preferencesProvider: () -> SharedPreferences,
    private val preferenceName: String,
    private val defaultValue: Long
) : ReadWriteProperty<Any, Long> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Long =
        preferencesProvider().getLong(preferenceName, defaultValue)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) =
        preferencesProvider().edit(action = { putLong(preferenceName, value) })
}
