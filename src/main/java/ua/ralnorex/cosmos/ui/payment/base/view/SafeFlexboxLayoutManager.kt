/*
 * Runs FlexboxLayoutManager's layout and catches an IllegalArgumentException thrown by it. It then
 * posts recovery to a later message-loop turn, outside the failing layout pass, so the
 * RecyclerView clears its decorations and swaps this manager out and back in to force a fresh
 * layout.
 */
package ua.ralnorex.cosmos.ui.payment.base.view

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager

class SafeFlexboxLayoutManager(
    context: Context,
    private val recyclerView: RecyclerView,
) : FlexboxLayoutManager(context) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IllegalArgumentException) {
            // Re-attach this layout manager after the failed layout pass
            recyclerView.post {
                recyclerView.invalidateItemDecorations()
                // Clearing to null first matters because RecyclerView ignores assigning the
                // manager it already holds, and no relayout would follow.
                recyclerView.layoutManager = null
                recyclerView.layoutManager = this
            }
        }
    }
}
