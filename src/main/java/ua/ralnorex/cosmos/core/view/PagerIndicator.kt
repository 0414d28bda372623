/*
 * Draws one dot per page in a row centred horizontally and vertically in the view, with the
 * selected dot in the theme's selected colour. setPageState stores the count and the selection,
 * then invalidates the view so onDraw redraws.
 */
package ua.ralnorex.cosmos.core.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.ralmetro.android.R
import ua.ralnorex.cosmos.utils.dpToPx
import ua.gartevan.cosmos.utils.getThemeColor

class PagerIndicator @JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet? = null,
                                               defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var selectedPage = 0
    private var count = 0
    private val dotRadius = context.dpToPx(3.0)
    private val dotSpacing = context.dpToPx(6.0)
    private val inactiveColor = context.getThemeColor(R.attr.pagerIndicatorColor)
    private val activeColor = context.getThemeColor(R.attr.pagerIndicatorSelectedColor)
    private val paint = Paint()

    fun setPageState(count: Int, selectedPage: Int) {
        this.selectedPage = selectedPage
        this.count = count
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // The row holds count diameters plus count - 1 gaps. With 3 dots, a 3dp radius and 6dp
        // spacing, that is 18 + 12 = 30dp.
        val totalWidth = dotRadius * 2 * this.count + (this.count - 1) * dotSpacing
        // Half of the space left over in the view becomes the row's starting offset.
        val startX = (width - totalWidth) / 2F

        // A count of 0 draws nothing.
        for (index in 0 until this.count) {
            // Each dot advances by one diameter plus one gap from startX.
            val cx = (dotRadius * 2 + dotSpacing) * index + startX
            val cy = height / 2F
            paint.color = if (index == selectedPage) activeColor else inactiveColor
            canvas?.drawCircle(cx, cy, dotRadius.toFloat(), paint)
        }
    }
}
