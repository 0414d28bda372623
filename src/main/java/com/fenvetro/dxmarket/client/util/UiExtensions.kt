/*
 * Display helpers: converting dp to pixels with the device's density and reading night mode from
 * the configuration.
 */
package com.fenvetro.dxmarket.client.util

import android.content.Context
import android.content.res.Configuration
import android.util.TypedValue

fun Int.dpToPx(context: Context): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this.toFloat(),
    context.resources.displayMetrics
)

/**
 * Keeps only the night bits of uiMode; an undefined night mode counts as day.
 */
fun isNightMode(context: Context): Boolean {
    return when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
        Configuration.UI_MODE_NIGHT_YES -> true
        Configuration.UI_MODE_NIGHT_NO -> false
        else -> false
    }
}
