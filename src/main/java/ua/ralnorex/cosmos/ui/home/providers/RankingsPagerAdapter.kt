/*
 * Pager adapter that shows one RankingsPageHolder per page of instrument rows. updatePages swaps
 * in the new pages and notifies only the pages whose item ids changed, or every page when the page
 * count differs, and returns the indices it notified.
 */
package ua.ralnorex.cosmos.ui.home.providers

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.databinding.HomeRankingsPageBinding

import ua.ralnorex.cosmos.ui.home.items.InstrumentsCategoryListItem

internal class RankingsPagerAdapter(
    private val app: CosmosApplication,
    private val lifecycleOwner: LifecycleOwner,
    private val onViewMoreClick: () -> Unit
) : RecyclerView.Adapter<RankingsPageHolder>() {

    private var pages: List<List<InstrumentsCategoryListItem>> = emptyList()

    // Returns the indices of the pages that were notified as changed.
    fun updatePages(nextPages: List<List<InstrumentsCategoryListItem>>): List<Int> {
        if (pages == nextPages) return emptyList()
        // Compares only the overlapping pages, and only by item ids: going from [[a,b],[c]] to
        // [[a,b],[c,d]] yields [1], while a page whose rows differ only in content is stored but
        // not notified.
        val changedPageIndices = pages
            .zip(nextPages)
            .mapIndexedNotNull { index, (current, next) ->
                index.takeIf { current.map(InstrumentsCategoryListItem::itemId) != next.map(InstrumentsCategoryListItem::itemId) }
            }
        val pagesCountChanged = pages.size != nextPages.size
        // The pages are stored before notifying, so onBindViewHolder reads the new pages.
        pages = nextPages
        return if (pagesCountChanged) {
            notifyDataSetChanged()
            nextPages.indices.toList()
        } else {
            changedPageIndices.forEach(::notifyItemChanged)
            changedPageIndices
        }
    }

    override fun getItemCount() = pages.size

    override fun onBindViewHolder(holder: RankingsPageHolder, position: Int) {
        // A position past the end binds an empty list.
        holder.submitItems(pages.getOrNull(position).orEmpty())
    }

    /**
     * Each page fills the pager in both directions.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RankingsPageHolder(
        app = app,
        binding = HomeRankingsPageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .apply { root.layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, MATCH_PARENT) },
        lifecycleOwner = lifecycleOwner,
        onViewMoreClick = onViewMoreClick
    )

}
