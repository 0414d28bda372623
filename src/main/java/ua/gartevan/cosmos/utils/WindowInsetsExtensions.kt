package ua.gartevan.cosmos.utils

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Like [applyWindowInsetsPadding], but the insets are added to the padding the view had when this
 * was called (its layout defaults) instead of replacing it, so a layout's own top and bottom
 * padding is kept. Left and right padding are not touched.
 *
 * @param statusBarEdge adds the status bar height to the top padding.
 * @param navigationBarEdge adds the navigation bar height to the bottom padding.
 * @param handleKeyboard while the keyboard is shown, its height replaces the navigation bar height.
 */
fun View.applyWindowInsetsPaddingDefaults(
    statusBarEdge: Boolean = true,
    navigationBarEdge: Boolean = true,
    handleKeyboard: Boolean = true
) {
    val defaultTop = paddingTop
    val defaultBottom = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val keyboardVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
        val top = if (statusBarEdge) systemBars.top else 0
        val bottom = when {
            handleKeyboard && keyboardVisible -> insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            navigationBarEdge -> systemBars.bottom
            else -> 0
        }
        view.setPadding(view.paddingLeft, defaultTop + top, view.paddingRight, defaultBottom + bottom)
        insets
    }
}
