/*
 * Draws a horizontal divider line over the bottom of each attached RecyclerView child, inset on
 * both sides by the parent's padding plus an extra padding. The padding and line height are given
 * as Ints and converted with dpToPx before drawing, while the color arrives as a resource id.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.residence

import android.graphics.Canvas
import android.graphics.Paint

import androidx.recyclerview.widget.RecyclerView

import com.fenvetro.dxmarket.client.util.dpToPx

class PaddingDividerItemDecoration(
    private val lineColor: Int,
    private val padding: Int,
    private val dividerHeight: Int,
    private val isHideLastDividerLine: Boolean = false,
) : RecyclerView.ItemDecoration() {
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val left = parent.paddingLeft + padding.dpToPx(parent.context).toInt()
        val right = parent.width - parent.paddingRight - padding.dpToPx(parent.context).toInt()

        val paint = Paint().apply {
            // lineColor is a color resource id, so it is resolved through the context here rather
            // than used as a raw color value.
            color = parent.context.getColor(lineColor)
            strokeWidth = dividerHeight.dpToPx(parent.context)
        }

        val childCount = parent.childCount
        // With isHideLastDividerLine the last attached child is skipped, so 5 attached children
        // draw 4 lines; that child is the last one laid out, which need not be the adapter's last
        // item.
        val max = if (isHideLastDividerLine) childCount - 1 else childCount
        for (i in 0 until max) {
            val child = parent.getChildAt(i)
            // The line's lower edge sits at the child's bottom margin edge and extends upward by
            // the divider height, so it is drawn inside that margin or over the child rather than
            // in the space below it.
            val top = (child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin).toFloat()
            c.drawRect(
                left.toFloat(),
                top - dividerHeight.dpToPx(parent.context),
                right.toFloat(),
                top,
                paint,
            )
        }
    }
}
