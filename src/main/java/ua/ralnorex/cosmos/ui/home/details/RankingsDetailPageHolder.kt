/*
 * Holds one rankings page: it builds a list adapter from the lifecycle owner and shows the page's
 * items in a vertical list with dividers. setItems filters the entries it receives and passes them
 * to that adapter.
 */
package ua.ralnorex.cosmos.ui.home.details

import ua.ralnorex.cosmos.ui.home.items.InstrumentsCategoryListItem
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralmetro.android.databinding.CategoryDetailRankingsPageBinding

import ua.ralnorex.cosmos.common.adapter.HorizontalDividerItemDecoration
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData

internal class RankingsDetailPageHolder(
    private val binding: CategoryDetailRankingsPageBinding,
    lifecycleOwner: LifecycleOwner,
    showLoading: CosmosLiveData<*>
) : RecyclerView.ViewHolder(binding.root) {

    private val adapter = createRankingsAdapter(lifecycleOwner)

    init {
        binding.rankingsList.apply {
            // The this@ label points to the holder's adapter field, because inside apply a bare
            // adapter would mean the RecyclerView's own property.
            adapter = this@RankingsDetailPageHolder.adapter
            layoutManager = LinearLayoutManager(context)
            itemAnimator = null
            addItemDecoration(HorizontalDividerItemDecoration(context))
        }
    }

    fun setItems(items: List<Any>) {
        // Entries of any other type are dropped, so a list of mixed types reaches the adapter
        // shorter.
        adapter.setItems(items.filterIsInstance<InstrumentsCategoryListItem>())
    }
}
