/*
 * Builds the three section delegates of the default search screen: recent searches, recommended
 * instruments and heat ranking. Each section item exposes LiveData, and each view holder
 * subscribes to it through BoundObserver in bind, so updates reach the holder's views without the
 * outer list being rebound. Child adapters and observers are created once per holder in the
 * delegate block, and bind only points them at the current item's LiveData. onViewRecycled clears
 * every subscription, so the next bind subscribes afresh.
 */
package ua.ralnorex.cosmos.ui.search.adapter

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ItemHeatRankingSearchBinding
import com.ralmetro.android.databinding.ItemRecentSearchBinding
import com.ralmetro.android.databinding.ItemRecommendedSearchBinding
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.UpdateRecentSearch
import ua.ralnorex.cosmos.ui.search.item.HeatRankingData
import ua.ralnorex.cosmos.ui.search.item.HeatRankingSearchItem
import ua.ralnorex.cosmos.ui.search.item.RecentSearchInstrument
import ua.ralnorex.cosmos.ui.search.item.RecentSearchItem
import ua.ralnorex.cosmos.ui.search.item.RecommendedSearchInstrument
import ua.ralnorex.cosmos.ui.search.item.RecommendedSearchItem
import ua.ralnorex.cosmos.ui.search.item.SearchBaseItem
import ua.ralnorex.cosmos.ui.search.repository.RecentSearchRepository

/**
 * Keeps one observer per holder on the bound item's LiveData, so a rebind to another item drops
 * the previous subscription.
 */
private class BoundObserver<T>(private val lifecycleOwner: LifecycleOwner) {
    /**
     * The LiveData now observed, compared by identity in bind; source and observer are always set
     * and cleared together.
     */
    private var source: LiveData<*>? = null
    private var observer: Observer<Any?>? = null

    /**
     * A repeated bind with the same LiveData instance keeps the existing observer, so there is no
     * second subscription and no fresh delivery of the current value; any other instance replaces
     * the old subscription.
     */
    @Suppress("UNCHECKED_CAST")
    fun bind(liveData: LiveData<*>, onChanged: (T) -> Unit) {
        if (source === liveData) return
        clear()
        // The wrapper is stored in observer because removeObserver needs this same instance.
        val newObserver = Observer<Any?> { value -> onChanged(value as T) }
        (liveData as LiveData<Any?>).observe(lifecycleOwner, newObserver)
        source = liveData
        observer = newObserver
    }

    /**
     * Does nothing when no observer is bound; after it, a bind with any LiveData, even the
     * previous one, subscribes again.
     */
    @Suppress("UNCHECKED_CAST")
    fun clear() {
        val current = observer ?: return
        (source as? LiveData<Any?>)?.removeObserver(current)
        source = null
        observer = null
    }
}

/**
 * Recent searches. The list shows when there are entries, the empty container otherwise; clearing
 * removes every stored symbol and asks the screen to rebuild the list.
 */
fun recentSearchSectionDelegate(
    fragment: Fragment,
    lifecycleOwner: LifecycleOwner,
    localizationManager: LocalizationManager,
    navHandler: NavActionHandler,
): AdapterDelegate<List<SearchBaseItem>> =
    adapterDelegateViewBinding<RecentSearchItem, SearchBaseItem, ItemRecentSearchBinding>(
        { layoutInflater, parent -> ItemRecentSearchBinding.inflate(layoutInflater, parent, false) }
    ) {
        // Created once per holder; every recent-search item bound to this holder feeds this same
        // child adapter.
        val recentAdapter = RecentSearchAdapter(lifecycleOwner, navHandler)
        val itemsObserver = BoundObserver<List<RecentSearchInstrument>>(lifecycleOwner)
        binding.recentList.layoutManager = LinearLayoutManager(context)
        binding.recentList.adapter = recentAdapter
        // Storage is cleared before UpdateRecentSearch is sent, so the screen's rebuild comes
        // after the clearing.
        binding.clearText.setOnClickListener {
            RecentSearchRepository.clearRecentSearches()
            navHandler.handle(UpdateRecentSearch())
        }
        bind {
            // A null list counts as empty. Example: no entries hide recentContainer and show
            // emptyContainer; three entries do the opposite.
            itemsObserver.bind(item.items) { list: List<RecentSearchInstrument>? ->
                val items = list.orEmpty()
                recentAdapter.items = items
                binding.recentContainer.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
                binding.emptyContainer.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
            }
        }
        // Without this, a recycled holder would stay subscribed to the old item's LiveData and
        // keep updating these views.
        onViewRecycled { itemsObserver.clear() }
    }

/**
 * Recommended instruments, with a shimmer placeholder while the section is loading and a see-all
 * link that opens the instrument selector.
 */
fun recommendedSearchSectionDelegate(
    lifecycleOwner: LifecycleOwner,
    localizationManager: LocalizationManager,
    navHandler: NavActionHandler,
): AdapterDelegate<List<SearchBaseItem>> =
    adapterDelegateViewBinding<RecommendedSearchItem, SearchBaseItem, ItemRecommendedSearchBinding>(
        { layoutInflater, parent -> ItemRecommendedSearchBinding.inflate(layoutInflater, parent, false) }
    ) {
        val recommendedAdapter = RecommendedSearchAdapter(lifecycleOwner, navHandler)
        val itemsObserver = BoundObserver<List<RecommendedSearchInstrument>>(lifecycleOwner)
        val loadingObserver = BoundObserver<Boolean>(lifecycleOwner)
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = recommendedAdapter
        // The texts are set once per holder, not per bind, since they do not depend on the item.
        binding.titleText.text = localizationManager.getText(R.string.recommended)
        binding.subtitleText.text = localizationManager.getText(R.string.show_all)
        bind {
            // The listener is set in bind because the action belongs to the item that is bound
            // now.
            binding.subtitleText.setOnClickListener { navHandler.handle(item.seeAllAction) }
            itemsObserver.bind(item.items) { list: List<RecommendedSearchInstrument>? ->
                recommendedAdapter.items = list.orEmpty()
            }
            // Null and false both count as not loading. The placeholder and the list are never
            // visible together, and the shimmer runs only while its placeholder shows.
            loadingObserver.bind(item.showLoading) { loading: Boolean? ->
                val isLoading = loading == true
                binding.placeholder.root.visibility = if (isLoading) View.VISIBLE else View.GONE
                binding.list.visibility = if (isLoading) View.GONE else View.VISIBLE
                if (isLoading) binding.placeholder.shimmer.startShimmer() else binding.placeholder.shimmer.stopShimmer()
            }
        }
        onViewRecycled {
            itemsObserver.clear()
            loadingObserver.clear()
        }
    }

/**
 * Heat ranking pages. A new page list replaces the pager adapter; the shimmer shows until the
 * pages get their first instruments.
 */
fun heatRankingSectionDelegate(
    lifecycleOwner: LifecycleOwner,
    localizationManager: LocalizationManager,
    navHandler: NavActionHandler,
): AdapterDelegate<List<SearchBaseItem>> =
    adapterDelegateViewBinding<HeatRankingSearchItem, SearchBaseItem, ItemHeatRankingSearchBinding>(
        { layoutInflater, parent -> ItemHeatRankingSearchBinding.inflate(layoutInflater, parent, false) }
    ) {
        val pagesObserver = BoundObserver<List<HeatRankingData>>(lifecycleOwner)
        val loadingObserver = BoundObserver<Boolean>(lifecycleOwner)
        // hasPages and isLoading are shared by both observers, and applyVisibility combines them.
        // isLoading starts true, so the section stays shown until the first loading value arrives.
        var hasPages = false
        var isLoading = true
        // The section stays while it is loading or has pages; a finished load without categories
        // hides it.
        val shownHeight = binding.root.layoutParams?.height
        // Example: a finished load with no pages gives GONE with height 0. Either flag true gives
        // VISIBLE with shownHeight, or the current height when shownHeight is null.
        fun applyVisibility() {
            val shown = isLoading || hasPages
            binding.root.visibility = if (shown) View.VISIBLE else View.GONE
            binding.root.layoutParams?.let { params ->
                params.height = if (shown) shownHeight ?: params.height else 0
                // Reassigning layoutParams makes the view request a new layout with the changed
                // height.
                binding.root.layoutParams = params
            }
        }
        bind {
            pagesObserver.bind(item.items) { pages: List<HeatRankingData>? ->
                val list = pages.orEmpty()
                hasPages = list.isNotEmpty()
                applyVisibility()
                // A new adapter for each emitted list replaces the previous pages instead of
                // updating them.
                binding.pager.adapter =
                    HeatRankingViewpagerAdapter(lifecycleOwner, localizationManager, list, navHandler)
                // The item's index is clamped to the page range. Example: index 5 with 3 pages
                // shows page 2, and an empty list gives 0. The jump is not smoothly scrolled.
                binding.pager.setCurrentItem(item.index.coerceIn(0, maxOf(list.size - 1, 0)), false)
            }
            loadingObserver.bind(item.showLoading) { loading: Boolean? ->
                isLoading = loading == true
                applyVisibility()
                binding.shimmerView.visibility = if (isLoading) View.VISIBLE else View.GONE
                if (isLoading) binding.shimmerView.startShimmer() else binding.shimmerView.stopShimmer()
            }
        }
        onViewRecycled {
            pagesObserver.clear()
            loadingObserver.clear()
        }
    }
