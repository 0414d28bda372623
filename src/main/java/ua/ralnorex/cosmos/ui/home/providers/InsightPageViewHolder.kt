/*
 * Binds the pages of the home insight pager to their items. The technical page and the news page
 * push LiveData lists into a list adapter and call onContentChanged once each list is set. The
 * calendar page swaps a loading placeholder for its list. Every bind calls unwatch before watch,
 * so the entries in the shared observed list belong to the item bound last. The news page also
 * turns tab taps into category changes on its bound item.
 */
package ua.ralnorex.cosmos.ui.home.providers

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.google.android.material.tabs.TabLayout
import com.ralmetro.android.databinding.HomeInsightPageCalendarBinding
import com.ralmetro.android.databinding.HomeInsightPageNewsBinding
import com.ralmetro.android.databinding.HomeInsightPageTechnicalBinding
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.home.items.EconomicCalendarHomeItem
import ua.ralnorex.cosmos.ui.home.items.LatestNewsHomeItem
import ua.ralnorex.cosmos.ui.home.items.TechnicalAnalysisHomeItem
import ua.ralnorex.cosmos.ui.insights.analysis.presentation.list.AnalysisAdapter
import ua.gartevan.cosmos.utils.setVisibleOrGone

/**
 * The pages of the home insight block. Each page observes its item's LiveData with the adapter's
 * lifecycle owner, and drops the observers of the previous item when it is bound again.
 */
sealed class InsightPageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * LiveData registered through watch since the last unwatch; only unwatch reads and clears it.
     */
    private val observed = mutableListOf<LiveData<*>>()

    /**
     * Records the LiveData before observing it so unwatch can reach it; watching the same LiveData
     * twice adds two entries, and unwatch handles both alike.
     */
    protected fun <T> LiveData<T>.watch(owner: LifecycleOwner, block: (T) -> Unit) {
        observed.add(this)
        observe(owner) { block(it) }
    }

    protected fun unwatch(owner: LifecycleOwner) {
        // removeObservers(owner) drops every observer of that LiveData tied to the owner, not only
        // the one this holder added; the list is then cleared so it does not grow across rebinds.
        observed.forEach { it.removeObservers(owner) }
        observed.clear()
    }

    class TechnicalPage(
        private val binding: HomeInsightPageTechnicalBinding,
        private val lifecycleOwner: LifecycleOwner,
        uiConfigManager: UIConfigManager,
        private val onContentChanged: () -> Unit
    ) : InsightPageViewHolder(binding.root) {

        /**
         * Made once per holder and reused by every bind; only its contents change.
         */
        private val adapter = AnalysisAdapter(uiConfigManager)

        init {
            binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
            binding.recyclerView.adapter = adapter
        }

        fun bind(item: TechnicalAnalysisHomeItem) {
            // Must run before watch, or the previous item's LiveData would keep writing into the
            // same adapter.
            unwatch(lifecycleOwner)
            item.analysisItems.watch(lifecycleOwner) { items ->
                // The page height follows its content, so the pager is told after each list.
                adapter.setItems(items) { onContentChanged() }
            }
        }
    }

    class NewsPage(
        private val binding: HomeInsightPageNewsBinding,
        private val lifecycleOwner: LifecycleOwner,
        uiConfigManager: UIConfigManager,
        private val localizationManager: LocalizationManager,
        handle: (Any) -> Unit,
        private val onContentChanged: () -> Unit
    ) : InsightPageViewHolder(binding.root) {

        /**
         * Actions from the article rows reach handle only when they are not null.
         */
        private val adapter = HomeTCArticlesAdapter(lifecycleOwner, uiConfigManager) { action -> action?.let(handle) }
        /**
         * The item the tab listener acts on; it is null before the first bind, and tab taps are
         * ignored until then.
         */
        private var item: LatestNewsHomeItem? = null

        init {
            binding.newsList.layoutManager = LinearLayoutManager(binding.root.context)
            binding.newsList.adapter = adapter
            binding.filterTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    val current = item ?: return
                    // The tab position indexes categories; a position with no category is ignored.
                    val category = categories.getOrNull(tab.position) ?: return
                    // Selecting the shown category again does not reload it.
                    if (current.selectedCategory != category) {
                        current.selectedCategory = category
                        current.onTabSelected(category)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) = Unit

                override fun onTabReselected(tab: TabLayout.Tab) = Unit
            })
        }

        fun bind(item: LatestNewsHomeItem) {
            unwatch(lifecycleOwner)
            this.item = item
            // Tabs are rebuilt only when their count differs from categories, and each is added
            // unselected (false), so building them selects nothing; each label is
            // getTextWithDefault of the category name, with that name as the default.
            if (binding.filterTabs.tabCount != categories.size) {
                binding.filterTabs.removeAllTabs()
                categories.forEach { category ->
                    binding.filterTabs.addTab(
                        binding.filterTabs.newTab().setText(
                            localizationManager.getTextWithDefault(category.categoryName, category.categoryName)
                        ),
                        false
                    )
                }
            }
            // indexOf gives -1 when the stored category is not in categories, and getTabAt(-1) is
            // null, so no tab is selected; otherwise the listener finds selectedCategory unchanged
            // and reloads nothing.
            binding.filterTabs.getTabAt(categories.indexOf(item.selectedCategory))?.select()
            item.newsItems.watch(lifecycleOwner) { items ->
                adapter.setItems(items) { onContentChanged() }
            }
            // true hides the list; false or null shows it.
            item.showEmptyState.watch(lifecycleOwner) { empty ->
                binding.newsList.setVisibleOrGone(empty != true)
            }
        }
    }

    class CalendarPage(
        private val binding: HomeInsightPageCalendarBinding,
        private val lifecycleOwner: LifecycleOwner,
        analyticsManager: BaseAnalyticsManager
    ) : InsightPageViewHolder(binding.root) {

        private val adapter = createAdapter(analyticsManager)

        init {
            binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
            binding.recyclerView.adapter = adapter
        }

        fun bind(item: EconomicCalendarHomeItem) {
            unwatch(lifecycleOwner)
            item.calendarItems.watch(lifecycleOwner) { items ->
                adapter.items = items
            }
            // Example: true shows the placeholder and hides the list; false or null does the
            // reverse, so only one of the two is visible.
            item.showLoadingLiveData.watch(lifecycleOwner) { loading ->
                binding.placeholder.root.setVisibleOrGone(loading == true)
                binding.recyclerView.setVisibleOrGone(loading != true)
            }
        }
    }
}
