package ua.ralnorex.cosmos.utils

import android.content.Context
import android.util.TypedValue

/**
 * Pixels for dp on this context's display, truncated. Example: 16dp at density 2 is 32px.
 */
fun Context.dpToPx(dp: Double): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()

@JvmName("dpToPxOf")
fun dpToPx(context: Context, dp: Double): Int = context.dpToPx(dp)
