/*
 * Gives every tab at least an equal share of the screen width by setting minimum widths on the tab
 * strip's children before the normal TabLayout measuring runs.
 */
package com.moengage.cards.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.annotation.Keep
import com.google.android.material.tabs.TabLayout
import com.moengage.core.internal.logger.Logger

/**
 * Class for configuring the UI of the tabs layout
 */
@Keep
class MoETabLayout : TabLayout {

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet): super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    private val tag = "CardsUI_3.2.0_MoETabLayout"

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A missing or non-ViewGroup first child, or any other failure here, is only logged, and
        // measuring still continues.
        try {
            (getChildAt(0) as ViewGroup).apply {
                val childCount = childCount
                // Example: a 1080-pixel-wide screen with three tabs gives each tab a 360-pixel
                // minimum width; with no tabs the division is skipped.
                if (childCount != 0) {
                    //screen_width / childCount
                    (this@MoETabLayout.context.resources.displayMetrics.widthPixels / childCount).apply {
                        for (index in 0 until childCount) {
                            getChildAt(index).minimumWidth = this
                        }
                    }
                }
            }
        }catch (e: Exception) {
            Logger.print(1, e) { "$tag onMeasure() : " }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
