/*
 * Draws a thin horizontal line under every list item except the last, inset from both sides of the
 * list. getItemOffsets reserves dividerHeight of space below each item, and onDraw paints a filled
 * rectangle of that height into the reserved gap. Both methods must skip the same position, or a
 * line would be drawn where no space was reserved.
 */
package ua.ralnorex.cosmos.common.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralmetro.android.R
import ua.gartevan.cosmos.utils.dpToPx

class HorizontalDividerItemDecoration(
    context: Context,
    private val marginHorizontal: Int = 20.dpToPx(context),
    private val dividerHeight: Int = 1.dpToPx(context),
    private val dividerColor: Int = ContextCompat.getColor(context, R.color.divider)
) : RecyclerView.ItemDecoration() {

    /**
     * Built once from dividerColor and reused for every drawRect call.
     */
    private val paint = Paint().apply {
        color = dividerColor
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter
        if (adapter != null) {
            val itemCount = adapter.itemCount
            val position = parent.getChildAdapterPosition(view)
            // With 5 items, position 4 returns here with no bottom space. If the adapter is null,
            // every view gets the offset.
            if (position == itemCount - 1) {
                return
            }
        }
        outRect.bottom = dividerHeight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Skips the child at the last adapter position, so the last item gets no line. Each line
        // starts below the child's bottom margin.
        for (i in 0 until parent.childCount) {
            val child: View = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) == (parent.adapter?.itemCount ?: 0) - 1) continue
            val params = child.layoutParams as RecyclerView.LayoutParams

            val left: Int = marginHorizontal
            // The line spans the list width minus marginHorizontal on each side: a 400 px list
            // with a 20 px margin draws from 20 to 380.
            val right: Int = parent.width - marginHorizontal
            val top: Int = child.bottom + params.bottomMargin
            val bottom: Int = top + dividerHeight

            c.drawRect(
                left.toFloat(),
                top.toFloat(),
                right.toFloat(),
                bottom.toFloat(),
                paint
            )
        }
    }
}
