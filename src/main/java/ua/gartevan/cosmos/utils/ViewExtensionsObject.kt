/*
 * Wraps top-level view helpers of this package in one object. Each member passes its arguments
 * straight to the function or extension of the same name.
 */
package ua.gartevan.cosmos.utils

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.AttrRes
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout

/**
 * The view helpers of ViewExtensions.kt under the name that callers qualify them with.
 */
object ViewExtensions {

    /**
     * The package name is needed: an unqualified call would resolve to this member and call
     * itself.
     */
    fun setHintAppearanceWhenLaidOut(textInputLayout: TextInputLayout, @AttrRes hintStyleAttr: Int) =
        ua.gartevan.cosmos.utils.setHintAppearanceWhenLaidOut(textInputLayout, hintStyleAttr)

    fun enableLayoutTransitions(viewGroup: ViewGroup) = viewGroup.enableLayoutTransitions()

    fun styleTabText(tab: TabLayout.Tab?, isSelect: Boolean) = setTabSelectedStyle(tab, isSelect)

    fun dpToPx(dp: Int, context: Context): Int = dp.dpToPx(context)
}
