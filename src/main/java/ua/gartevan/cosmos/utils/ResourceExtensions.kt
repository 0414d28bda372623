package ua.gartevan.cosmos.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

fun Context.getColorCompat(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/**
 * Null when the drawable cannot be loaded, as ContextCompat gives it.
 */
fun getDrawable(context: Context, @DrawableRes drawableRes: Int): Drawable? =
    ContextCompat.getDrawable(context, drawableRes)
