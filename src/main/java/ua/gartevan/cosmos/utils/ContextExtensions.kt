/*
 * Context extensions that read colors, dimensions and drawables from resources or from the current
 * theme, plus string formatting that swaps commas for dots. The theme helpers resolve an attribute
 * into a TypedValue and return 0, 0f or null when the theme does not define it.
 */
package ua.gartevan.cosmos.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

fun Context.getColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/**
 * References are resolved, so data holds the final color value.
 */
fun Context.getThemeColor(attrColor: Int): Int {
    val typedValue = TypedValue()
    val resolved = theme.resolveAttribute(attrColor, typedValue, true)
    return if (resolved) typedValue.data else 0
}

/**
 * References are not resolved, so data holds the id of the dimen resource the attribute points to,
 * which is then read from resources.
 */
fun Context.getThemeDimension(attrDimen: Int): Float {
    val typedValue = TypedValue()
    val resolved = theme.resolveAttribute(attrDimen, typedValue, false)
    return if (resolved) resources.getDimension(typedValue.data) else 0f
}

fun Context.getThemeDimensionPixelSize(attrDimen: Int): Int {
    val typedValue = TypedValue()
    val resolved = theme.resolveAttribute(attrDimen, typedValue, false)
    return if (resolved) resources.getDimensionPixelSize(typedValue.data) else 0
}

fun Context.getDrawableCompat(@DrawableRes drawableResId: Int): Drawable? {
    return ContextCompat.getDrawable(this, drawableResId)
}

/**
 * The tint is the theme color, or 0 when the attribute is missing.
 */
fun Context.getTintedDrawable(
    @DrawableRes drawableResId: Int,
    @AttrRes tintColorAttr: Int
): Drawable? {
    return getDrawableCompat(drawableResId)?.apply {
        setTint(getThemeColor(tintColorAttr))
    }
}

fun Context.getThemeDrawable(attrDrawable: Int): Drawable? {
    val typedValue = TypedValue()
    val resolved = theme.resolveAttribute(attrDrawable, typedValue, false)
    return if (resolved) ContextCompat.getDrawable(this, typedValue.data) else null
}

/**
 * Every comma in the formatted string becomes a dot, so "1,5" gives "1.5" and "1,000.5" gives
 * "1.000.5".
 */
fun Context.getNormalizedString(resId: Int, vararg arguments: Any?): String {
    return resources.getString(resId, *arguments).replace(",", ".")
}

fun Context.getThemeAttrData(@AttrRes styleAttr: Int): Int {
    val styledAttrValTypeValue = TypedValue()
    val resolved = theme.resolveAttribute(styleAttr, styledAttrValTypeValue, false)
    return if (resolved) styledAttrValTypeValue.data else 0
}

fun Context.alwaysFalse(): Boolean {
    return false
}

fun Context.alwaysTrue(): Boolean {
    return true
}
