/*
 * Adds horizontal gaps around items in a RecyclerView, with dp values converted to pixels on each
 * offset call using the screen density. For example, at density 2.0 a start margin of 20dp becomes
 * 40px.
 */
package ua.ralnorex.cosmos.ui.referral.dialog

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalMarginItemDecoration(
    private val startMarginDp: Int,
    private val itemSpacingDp: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val itemCount = state.itemCount
        // Margins are given in dp and converted to pixels here
        val density = view.resources.displayMetrics.density
        val startMarginPx = (startMarginDp * density).toInt()
        val spacingPx = (itemSpacingDp * density).toInt()


        // Every item gets the spacing on its left; the first item overrides it below.
        outRect.left = spacingPx

        // The first item swaps the spacing for the start margin, so the list opens with an inset.
        if (position == 0) {
            outRect.left = startMarginPx
        }

        // The last item gets the start margin on its right, so both ends of the list have the same
        // inset.
        if (position == itemCount - 1) {
            outRect.right = startMarginPx
        }
    }
}
