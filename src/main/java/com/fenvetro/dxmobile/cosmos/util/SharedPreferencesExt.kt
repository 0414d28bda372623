/*
 * Turns preference changes into a cold Flow of key/value pairs, registering a listener per
 * collector and unregistering it when collection ends.
 */
package com.fenvetro.dxmobile.cosmos.util

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun SharedPreferences.asFlow(): Flow<Pair<String, Any?>> = callbackFlow {

    val listener =
        SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
            if (key == null) return@OnSharedPreferenceChangeListener
            // The value is read at notification time, so a removed key emits null; trySend drops
            // the event if the channel cannot accept it.
            trySend(key to sharedPreferences.all[key])
        }

    registerOnSharedPreferenceChangeListener(listener)

    awaitClose {
        unregisterOnSharedPreferenceChangeListener(listener)
    }
}
