/*
 * Immutable record of one crash: numeric id, trace text, time and crash identifier.
 */
package com.moengage.core.internal.model.crashtracker

internal data class CrashData(
    val id:Int,
    val trace: String,
    val time: Long,
    val crashId: String,
)
