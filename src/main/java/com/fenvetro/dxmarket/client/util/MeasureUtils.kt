/*
 * Shared start timestamps keyed by event name, in a concurrent map so callers on different threads
 * can update it.
 */
package com.fenvetro.dxmarket.client.util

import android.annotation.SuppressLint

import java.util.concurrent.ConcurrentHashMap

import kotlin.jvm.JvmField

@SuppressLint("UseSparseArrays")
object MeasureUtils {
    const val MEASURE_BUILD_TYPE = "debug"
    @JvmField var measureMap = ConcurrentHashMap<String, Long>()
}
