package ua.ralnorex.cosmos.utils

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import ua.gartevan.cosmos.utils.getThemeColor

/**
 * "#RRGGBB" of a color resource; the alpha is dropped.
 */
fun getColorHex(context: Context, @ColorRes color: Int): String =
    toHex(ContextCompat.getColor(context, color))

/**
 * "#RRGGBB" of a theme color attribute of the context; a missing attribute gives "#000000".
 */
fun getThemeColorHex(context: Context, @AttrRes color: Int): String =
    toHex(context.getThemeColor(color))

private fun toHex(color: Int): String = String.format("#%06X", color and 0xFFFFFF)
