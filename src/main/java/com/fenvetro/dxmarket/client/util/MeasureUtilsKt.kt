/*
 * Times named events: startEvent stores the current millis in MeasureUtils.measureMap and logs a
 * start line, and stopEvent removes that entry and logs the elapsed time.
 */
@file:JvmName("MeasureUtilsKt")

package com.fenvetro.dxmarket.client.util

import android.text.TextUtils

import ua.gartevan.cosmos.utils.logWtf

fun timeDiff(event: String): Long = timeDiff(MeasureUtils.measureMap[event])

/**
 * Returns -1 when no start was recorded, e.g. for an event never started.
 */
fun timeDiff(start: Long?): Long {
    return if (start != null) {
        System.currentTimeMillis() - start
    } else {
        -1
    }
}

fun isMeasuresAllowed() = false

fun startEvent(event: String, params: String = "") {
    MeasureUtils.measureMap[event] = System.currentTimeMillis()

    if (TextUtils.isEmpty(params)) {
        logWtf("START :: $event")
    } else {
        logWtf("START :: $event :: $params")
    }
}

/**
 * Because remove returns null for an unknown event, a stop without a matching start logs nothing.
 */
fun stopEvent(event: String) {
    MeasureUtils.measureMap.remove(event)?.run {
        logWtf("END :: $event -> ${timeDiff(this)}")
    }
}
