/*
 * Wraps an inner RecyclerView adapter for wrap-around scrolling. It hands the inner adapter the
 * real items padded with one copy at each end, then forwards view type, creation and binding to it
 * at the same positions.
 */
package ua.ralnorex.cosmos.ui.home.crypto

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class LoopingAdapter<out T : Any, VH : RecyclerView.ViewHolder>(
    private val realItems: List<T>,
    private val createInnerAdapter: (items: List<T>) -> RecyclerView.Adapter<VH>,
) : RecyclerView.Adapter<VH>() {

    // The last item is placed before the real items and the first one after them to allow wrap-around scrolling
    private val items: List<T> =
        buildList {
            if (realItems.isNotEmpty()) {
                add(realItems.last())
            }

            addAll(realItems)

            if (realItems.isNotEmpty()) {
                add(realItems.first())
            }
        }
    /**
     * The inner adapter sees the padded list: for A,B,C it gets C,A,B,C,A, so getItemCount is 5
     * while realItemCount is 3. An empty list stays empty.
     */
    private val innerAdapter: RecyclerView.Adapter<VH> = createInnerAdapter(items)

    val realItemCount: Int get() = realItems.size

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return innerAdapter.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        innerAdapter.onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return innerAdapter.onCreateViewHolder(parent, viewType)
    }
}
