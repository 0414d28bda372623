/*
 * Draws a row of page dots. updateDots discards any existing dots and adds size new ImageViews,
 * tinting the one at position with the selected colour and the rest with the other colour.
 */
package ua.gartevan.cosmos.ui.unauthorized.onboarding

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.ralmetro.android.R

class OnboardingViewPagerIndicator : LinearLayout {
    constructor(context: Context) : super(context) {
        orientation = HORIZONTAL
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        orientation = HORIZONTAL
    }

    fun updateDots(position: Int, size: Int) {

        if (childCount > 0) {
            removeAllViews()
        }
        val margin = resources.getDimension(R.dimen.R).toInt()
        for (i in 0 until size) {
            // A position outside 0 until size leaves every dot unselected.
            val isSelected = i == position
            val contourColor = if (isSelected) R.color.u0 else R.color.p1
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            // Spacing goes only between dots. With size 4, three margins are added and the last
            // dot ends flush.
            params.marginEnd = if (i < size - 1) margin else 0

            val dotView = ImageView(context).apply {
                setImageDrawable(ContextCompat.getDrawable(context, R.drawable.te))
                setColorFilter(ContextCompat.getColor(context, contourColor), PorterDuff.Mode.SRC_OVER)
            }

            addView(dotView, params)
        }
        invalidate()
    }
}
