/*
 * Lays out a row of equal-width indicators and dims them to show progress through the tour.
 * populateIndicators rebuilds the row and must run before setHighlighted, which only changes the
 * alpha of children that already exist.
 */
package ua.ralnorex.cosmos.ui.tour.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewpager2.widget.ViewPager2

import com.ralmetro.android.R

@StabilityInferred(parameters = 0)
class TourPagerMediator : LinearLayout {

    private var pager: ViewPager2? = null
    var offset: Int = 0

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun populateIndicators(count: Int) {

        gravity = Gravity.CENTER_VERTICAL
        removeAllViews()
        // The dimension is truncated to whole pixels before doubling, so 3.5 gives 6.
        val indicatorHeight = context.resources.getDimension(R.dimen.v0).toInt() * 2
        val indicatorMargin = context.resources.getDimension(R.dimen.A).toInt()

        for (i in 0 until count) {
            val indicator = View(context)
            // Zero width with weight 1 splits the row evenly among all indicators.
            indicator.layoutParams = LayoutParams(0, indicatorHeight).apply {
                weight = 1f
                setMargins(indicatorMargin, 0, indicatorMargin, 0)
            }
            indicator.setBackgroundResource(R.drawable.yf)
            indicator.setOnClickListener {
                // A tap moves the pager to this indicator's index, but only if pager is set.
                pager?.setCurrentItem(i)
            }
            addView(indicator)
        }
    }

    fun setHighlighted(index: Int) {
        (0 until childCount).forEach {
            getChildAt(it).apply {
                // Indicators up to and including index stay opaque, so index 2 of five lights 0–2
                // and dims 3–4.
                alpha = if (it <= index) 1.0f else 0.35f
            }
        }
    }
}
