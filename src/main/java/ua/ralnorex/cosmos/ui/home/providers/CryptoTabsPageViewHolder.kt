/*
 * Shows one page of a tabbed section as a nested vertical list. Each bind stores the page
 * position, wires the adapter, layout manager and divider, and fills the list. Every change the
 * adapter reports, and each bind, goes to requestHeight. That method posts one callback naming the
 * page position to remeasure, and it stays silent before the first bind.
 */
package ua.ralnorex.cosmos.ui.home.providers

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralmetro.android.databinding.HomeCryptoTabsPageBinding
import ua.ralnorex.cosmos.common.adapter.HorizontalDividerItemDecoration
import ua.ralnorex.cosmos.ui.home.items.CryptoTabsPageData
import ua.gartevan.cosmos.utils.logDebug

@Suppress("UNCHECKED_CAST")
internal class CryptoTabsPageViewHolder(
    private val binding: HomeCryptoTabsPageBinding,
    lifecycleOwner: LifecycleOwner,
    private val onPageHeightChanged: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Each holder has one adapter, kept across binds, and listObserver watches it for changes.
     */
    private val adapter = createCategoryListAdapter(lifecycleOwner)
    private val layoutManager: LinearLayoutManager by lazy { createLayoutManager() }
    private var position = RecyclerView.NO_POSITION

    // Flag to avoid multiple height requests
    private var heightRequested = false

    private val listObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = requestHeight()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = requestHeight()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = requestHeight()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) = requestHeight()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = requestHeight()
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = requestHeight()
    }

    init {
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.isNestedScrollingEnabled = false

        adapter.registerAdapterDataObserver(listObserver)
    }

    private fun requestHeight() {
        // The position is captured now, so the posted callback reports the page bound when the
        // request was made. For example, setItems fires listObserver and bind then calls
        // requestHeight again. That second call returns because heightRequested is still true, so
        // only one callback is posted.
        val requestedPosition = position
        if (requestedPosition == RecyclerView.NO_POSITION || heightRequested) return
        heightRequested = true

        binding.container.post {
            // The flag is cleared before the callback runs, so changes the callback causes can
            // post a new request.
            heightRequested = false
            logDebug("dev CryptoTabs page requestHeight position=$requestedPosition")
            onPageHeightChanged.invoke(requestedPosition)
        }
    }

    fun bind(page: CryptoTabsPageData, position: Int) {
        this.position = position

        // Swapping only when the adapter differs keeps the inner list's views instead of resetting
        // them on every bind.
        if (binding.recyclerView.adapter != adapter) {
            binding.recyclerView.adapter = adapter
        }
        binding.recyclerView.layoutManager = layoutManager
        // A divider is added only while no decoration exists, so rebinding doesn't stack dividers.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(HorizontalDividerItemDecoration(binding.root.context))
        }

        @Suppress("UNCHECKED_CAST") when (page) {
            is CryptoTabsPageData.VerticalList -> {
                adapter.setItems(page.items)
                requestHeight()
            }
        }
    }

    private fun createLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(binding.root.context)
    }
}
