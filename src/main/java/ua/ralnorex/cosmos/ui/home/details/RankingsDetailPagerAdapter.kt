/*
 * Turns the tab list and a map of items keyed by category into one page per tab, each shown by a
 * RankingsDetailPageHolder. updateTabs rebuilds the page lists and redraws only when they changed.
 */
package ua.ralnorex.cosmos.ui.home.details

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.ralmetro.android.databinding.CategoryDetailRankingsPageBinding

import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.ui.home.items.RankingsTabItem

internal class RankingsDetailPagerAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val showLoading: CosmosLiveData<*>
) : RecyclerView.Adapter<RankingsDetailPageHolder>() {

    private var pages: List<List<Any>> = emptyList()

    fun updateTabs(
        tabs: List<RankingsTabItem>,
        itemsMap: Map<String, List<Any>>
    ) {
        // A tab whose category is not in the map gets an empty page, so the page count matches the
        // tab count. For example, tabs A and B with only A in the map give two pages: A's items
        // and an empty list.
        val newPages = tabs.map { itemsMap[it.category] ?: emptyList() }
        // List equality compares contents, so an identical update skips the full redraw.
        if (pages == newPages) return
        pages = newPages
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return pages.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingsDetailPageHolder {
        val binding = CategoryDetailRankingsPageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return RankingsDetailPageHolder(binding, lifecycleOwner, showLoading)
    }

    override fun onBindViewHolder(holder: RankingsDetailPageHolder, position: Int) {
        // A position past the current pages binds an empty list.
        holder.setItems(pages.getOrNull(position) ?: emptyList())
    }
}
