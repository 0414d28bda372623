package ua.ralnorex.cosmos.ui.custom

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps between the cells of a grid with columnCount columns. With includeEdge the outer
 * edges get the same gap as the inner ones.
 */
class GridSpaceItemDecoration(
    private val columnCount: Int,
    private val verticalSpace: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % columnCount

        if (includeEdge) {
            outRect.left = verticalSpace - column * verticalSpace / columnCount
            outRect.right = (column + 1) * verticalSpace / columnCount
            if (position < columnCount) outRect.top = verticalSpace
            outRect.bottom = verticalSpace
        } else {
            outRect.left = column * verticalSpace / columnCount
            outRect.right = verticalSpace - (column + 1) * verticalSpace / columnCount
            if (position >= columnCount) outRect.top = verticalSpace
        }
    }
}
