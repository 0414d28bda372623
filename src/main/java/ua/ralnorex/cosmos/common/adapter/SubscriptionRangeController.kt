/*
 * Reports the range of visible list positions to a RangeStateEditor whenever the list scrolls or
 * items are inserted, moved or removed. The constructor registers both listeners, and each one
 * calls updateRange, which passes the first and last visible positions to changeRange. Call detach
 * to unregister both listeners and drop the list and adapter references.
 */
package ua.ralnorex.cosmos.common.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ua.ralnorex.cosmos.ui.common.instruments.RangeStateEditor

class SubscriptionRangeController(
    private var recyclerView: RecyclerView?,
    private var adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>?,
    private var stateEditor: RangeStateEditor?
) {

    private val itemScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            updateRange()
        }
    }

    /**
     * Content-only changes (onChanged, onItemRangeChanged) are not overridden here, so they
     * trigger no update.
     */
    private val itemAdapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            updateRange()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount)
            updateRange()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            updateRange()
        }
    }

    init {
        recyclerView?.addOnScrollListener(itemScrollListener)
        adapter?.registerAdapterDataObserver(itemAdapterDataObserver)
    }

    private fun updateRange() {
        val layoutManager = recyclerView?.layoutManager
        // Other layout managers produce no update. The positions can be -1 when no item is
        // visible.
        if (layoutManager is LinearLayoutManager) {
            stateEditor?.changeRange(
                layoutManager.findFirstVisibleItemPosition(),
                layoutManager.findLastVisibleItemPosition()
            )
        }
    }

    fun detach() {
        adapter?.unregisterAdapterDataObserver(itemAdapterDataObserver)
        recyclerView?.removeOnScrollListener(itemScrollListener)

        adapter = null
        recyclerView = null
    }
}
