/*
 * Adds vertical gaps around the items of a vertical list. Each item gets verticalOffsetRes above
 * and below, but the first item gets no top gap and the last no bottom gap unless
 * drawExtremeOffset is set. The optional horizontalOffsetRes pads both sides of every item.
 */
package ua.ralnorex.cosmos.common.adapter

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LinearVerticalDecoration(
    private val verticalOffsetRes: Int,
    private val horizontalOffsetRes: Int? = null,
    private val drawExtremeOffset: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildLayoutPosition(view)

        horizontalOffsetRes?.let {
            val dimension = view.resources.getDimensionPixelSize(it)
            outRect.left = dimension
            outRect.right = dimension
        }

        view.resources.apply {
            applyVerticalOffsets(
                outRect,
                this,
                drawExtremeOffset || !isFirstItem(position),
                drawExtremeOffset || !isLastItem(position, parent.adapter?.itemCount)
            )
        }
    }

    private fun applyVerticalOffsets(outRect: Rect, resources: Resources, drawTop: Boolean, drawBottom: Boolean) {
        val offset = resources.getDimensionPixelSize(verticalOffsetRes)
        if (drawTop) {
            outRect.top = offset
        }
        if (drawBottom) {
            outRect.bottom = offset
        }
    }

    /**
     * With 5 items, position 4 is last. Adjacent items each add a gap, so neighbours sit two
     * offsets apart.
     */
    private fun isLastItem(position: Int, itemCount: Int?): Boolean {
        return itemCount?.let { position + 1 == it } ?: false
    }

    private fun isFirstItem(position: Int): Boolean {
        return position == 0
    }
}
