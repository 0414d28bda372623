/*
 * A property delegate that stores one Float under a fixed SharedPreferences key. It calls the
 * provider again on each access instead of keeping a SharedPreferences reference.
 */
package ua.ralnorex.cosmos.data.preferences

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class FloatPreference(
    private val preferencesProvider: () -> SharedPreferences,
    private val preferenceName: String,
    private val defaultValue: Float
) : ReadWriteProperty<Any, Float> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Float {
        // Returns defaultValue while the key is absent; nothing is written on read.
        return preferencesProvider().getFloat(preferenceName, defaultValue)
    }

    /**
     * Uses edit's default apply, so the disk write is asynchronous.
     */
    override fun setValue(thisRef: Any, property: KProperty<*>, value: Float) =
        preferencesProvider().edit(action = { putFloat(preferenceName, value) })
}
