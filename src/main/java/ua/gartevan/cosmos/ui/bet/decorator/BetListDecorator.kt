/*
 * Draws a divider under each RecyclerView row whose view type is one of the two layouts in
 * viewKeys. getItemOffsets reserves the space and onDraw paints the themed drawable into it. Both
 * methods use the same viewKeys check, so reserved space and drawn dividers stay matched. The
 * bounds Rect is reused for every child so drawing allocates nothing.
 */
package ua.gartevan.cosmos.ui.bet.decorator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.ralmetro.android.R
import ua.gartevan.cosmos.utils.getThemeDimensionPixelSize
import ua.gartevan.cosmos.utils.getThemeDrawable
import kotlin.math.roundToInt

@StabilityInferred(parameters = 0)
class BetListDecorator(context: Context) : RecyclerView.ItemDecoration() {
    companion object {
        // View types that get a divider below them
        private val viewKeys = arrayOf(R.layout.l0, R.layout.n0)
    }

    private val dividerDrawable = context.getThemeDrawable(R.attr.F)
    private val dividerHeight = context.getThemeDimensionPixelSize(R.attr.G)
    private val bounds = Rect()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Only the bottom offset is set, to the themed divider height. Other view types keep the
        // base-class offsets.
        when (parent.getChildViewHolder(view).itemViewType) {
            in viewKeys -> outRect.bottom = dividerHeight
            else -> super.getItemOffsets(outRect, view, parent, state)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Without a layout manager nothing is drawn.
        parent.layoutManager ?: return

        // save and restore bracket the clip so it does not affect later drawing on the same
        // canvas.
        canvas.save()
        val left: Int
        val right: Int

        // When the list clips to padding, the divider is kept inside the padded area. Otherwise it
        // spans the full width.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                left,
                parent.paddingTop,
                right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildViewHolder(child).itemViewType !in viewKeys) continue
            parent.getDecoratedBoundsWithMargins(child, bounds)

            // Adding translationY keeps the divider with a moving row. For example, bounds.bottom
            // 300 with translationY -12.4 gives 300 + (-12) = 288.
            val bottom =
                bounds.bottom + child.translationY.roundToInt()

            dividerDrawable?.apply {
                // The bounds include the decoration offset, so the drawable ends at the bottom of
                // the reserved gap and uses its own intrinsic height, which may differ from
                // dividerHeight.
                setBounds(left, bottom - intrinsicHeight, right, bottom)
                draw(canvas)
            }
        }
        canvas.restore()
    }
}
