/*
 * Adds spacing to the items of a horizontal list. Each item gets a gap on its trailing side: the
 * left when isRtlLayout() holds, otherwise the right. The last item gets no gap unless
 * drawExtremeOffset is set. An optional spacing dimension pads every item above and below.
 */
package ua.ralnorex.cosmos.common.adapter

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ua.ralnorex.cosmos.ui.utils.isRtlLayout

class LinearHorizontalDecoration : RecyclerView.ItemDecoration() {

    /**
     * These are dimension resource ids. A null spacingRes means no vertical padding, and an
     * offsetRes of 0 means a zero-width gap.
     */
    private var spacingRes: Int? = null
    private var offsetRes: Int = 0
    private var drawExtremeOffset: Boolean = false

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position: Int = parent.getChildLayoutPosition(view)

        val itemCount: Int = parent.adapter?.itemCount ?: 0

        spacingRes?.let {
            val spacing = view.resources.getDimensionPixelSize(it)
            outRect.top = spacing
            outRect.bottom = spacing
        }

        applyOffset(outRect, view.resources, position, itemCount, drawExtremeOffset)
    }

    private fun applyOffset(
        outRect: Rect,
        resources: Resources,
        viewPosition: Int,
        itemCount: Int,
        drawExtremeOffset: Boolean
    ) {
        val offset = if (offsetRes != 0) resources.getDimensionPixelSize(offsetRes) else 0
        when {
            isRtlLayout() -> {
                // With 4 items and drawExtremeOffset false, positions 0 to 2 get the gap and
                // position 3 does not.
                if (drawExtremeOffset || viewPosition != itemCount - 1) {
                    outRect.left = offset
                }
            }
            else -> {
                if (drawExtremeOffset || viewPosition != itemCount - 1) {
                    outRect.right = offset
                }
            }
        }
    }
}
