/*
 * Remote crash tracker settings: an on/off status plus a cache duration.
 */
package com.moengage.core.internal.model.remoteconfig

data class CrashTrackerConfig(
    val status: Boolean,
    val cacheDuration: Long
)
