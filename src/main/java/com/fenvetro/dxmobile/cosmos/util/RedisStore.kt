/*
 * Caches primitive values in the default SPUtils preferences with a lifetime, keeping a write
 * timestamp and an expiry length beside each value. Each put stores the value and then its
 * metadata; each get checks the metadata first and returns the caller's default once the entry is
 * stale.
 */
package com.fenvetro.dxmobile.cosmos.util

import com.blankj.utilcode.util.SPUtils

object RedisStore {

    private const val KEY_TIMESTAMP = "key_timestamp"
    private const val KEY_EXPIRES_SECONDS = "key_expires_seconds"

    /**
     * Metadata keys are the value key plus a suffix, so "token" gets "token_key_timestamp" and
     * "token_key_expires_seconds".
     */
    private fun putRestoreConfig(key: String, seconds: Long) {
        SPUtils.getInstance().put("${key}_$KEY_TIMESTAMP", System.currentTimeMillis())
        SPUtils.getInstance().put("${key}_$KEY_EXPIRES_SECONDS", seconds)
    }

    // True while the stored value for the key has not expired; expired values are removed.
    private fun shouldReturnValue(key: String): Boolean {
        val timeKey = "${key}_$KEY_TIMESTAMP"
        val expiresSecondsKey = "${key}_$KEY_EXPIRES_SECONDS"
        // A value with neither metadata entry is reported absent even if it exists in preferences.
        if (SPUtils.getInstance().contains(timeKey) || SPUtils.getInstance().contains(expiresSecondsKey)) {
            // If only the expiry entry remains, the timestamp reads as 0, so the elapsed time is
            // huge and the check returns false.
            val timeStamp = SPUtils.getInstance().getLong(timeKey, 0)
            val secondsFromStorage = SPUtils.getInstance().getLong(expiresSecondsKey, DEF_CACHE_SECONDS)
            // Inclusive at the boundary: with 60 seconds stored at time t, a read at t+60000 ms
            // passes and one at t+60001 ms fails.
            if (System.currentTimeMillis() - timeStamp <= secondsFromStorage * 1000) return true
            else {
                SPUtils.getInstance().remove(key)
                SPUtils.getInstance().remove(timeKey)
            }
        }
        return false
    }

    fun contains(key: String): Boolean = shouldReturnValue(key)

    fun putString(key: String, value: String, seconds: Long = DEF_CACHE_SECONDS) {
        SPUtils.getInstance().put(key, value)
        putRestoreConfig(key, seconds)
    }

    /**
     * The fallback inside SPUtils applies only if the key is present in the metadata but the value
     * itself is missing.
     */
    fun getString(key: String, defaultValue: String = ""): String {
        if (shouldReturnValue(key)) return SPUtils.getInstance().getString(key, defaultValue)
        return defaultValue
    }

    fun putInt(key: String, value: Int, seconds: Long = DEF_CACHE_SECONDS) {
        SPUtils.getInstance().put(key, value)
        putRestoreConfig(key, seconds)
    }

    fun getInt(key: String, defaultValue: Int = 0): Int {
        if (shouldReturnValue(key)) return SPUtils.getInstance().getInt(key, defaultValue)
        return defaultValue
    }

    fun getFloat(key: String, defaultValue: Float = 0F): Float {
        if (shouldReturnValue(key)) return SPUtils.getInstance().getFloat(key, defaultValue)
        return defaultValue
    }

    fun putFloat(key: String, value: Float, seconds: Long = DEF_CACHE_SECONDS) {
        SPUtils.getInstance().put(key, value)
        putRestoreConfig(key, seconds)
    }

    fun putBool(key: String, value: Boolean, seconds: Long = DEF_CACHE_SECONDS) {
        SPUtils.getInstance().put(key, value)
        putRestoreConfig(key, seconds)
    }

    /**
     * Unlike the other getters, it takes no default and returns false when the entry is missing or
     * expired.
     */
    fun getBool(key: String): Boolean {
        if (shouldReturnValue(key)) return SPUtils.getInstance().getBoolean(key, false)
        return false
    }
}

/**
 * Default lifetime in seconds, used both for puts and for a missing expiry entry.
 */
private const val DEF_CACHE_SECONDS = 60L
