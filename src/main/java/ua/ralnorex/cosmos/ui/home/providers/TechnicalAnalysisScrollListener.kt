/*
 * Scroll listener that tracks the largest measured height of the RecyclerView it is attached to
 * and raises that view's minimum height to match.
 */
package ua.ralnorex.cosmos.ui.home.providers

import androidx.recyclerview.widget.RecyclerView

class TechnicalAnalysisScrollListener internal constructor() : RecyclerView.OnScrollListener() {

    /**
     * Starts at zero, so the first non-zero measurement always replaces it.
     */
    private var lastMeasuredHeight = 0

    // Keeps the list from shrinking below the tallest height measured so far.
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val measuredHeight = recyclerView.measuredHeight
        // A zero height is skipped and only growth counts: heights 400, 0, 300, 500 set the
        // minimum to 400, then 500.
        if (measuredHeight != 0 && lastMeasuredHeight < measuredHeight) {
            lastMeasuredHeight = measuredHeight
            recyclerView.minimumHeight = measuredHeight
        }
    }

}
