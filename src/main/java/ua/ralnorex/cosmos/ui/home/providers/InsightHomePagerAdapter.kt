/*
 * Builds the home feed's insight block, a ViewPager2 with one page per insight section that is
 * present and a tab per page. Each bind passes the item to updatePages, which rebuilds the page
 * list and notifies the pager, and the tab mediator then relabels the tabs. The technical and news
 * holders report content changes back through onPageContentChanged, and the delegate asks for a
 * new layout only when the page that changed is the one shown.
 */
package ua.ralnorex.cosmos.ui.home.providers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.google.android.material.tabs.TabLayoutMediator
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralmetro.android.databinding.HomeInsightItemBinding
import com.ralmetro.android.databinding.HomeInsightPageCalendarBinding
import com.ralmetro.android.databinding.HomeInsightPageNewsBinding
import com.ralmetro.android.databinding.HomeInsightPageTechnicalBinding
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.home.items.EconomicCalendarHomeItem
import ua.ralnorex.cosmos.ui.home.items.HomeItem
import ua.ralnorex.cosmos.ui.home.items.InsightHomeItem
import ua.ralnorex.cosmos.ui.home.items.LatestNewsHomeItem
import ua.ralnorex.cosmos.ui.home.items.TechnicalAnalysisHomeItem

/**
 * Maps each position to a sealed Page value, and its subtype picks the view type, the holder class
 * and the tab title.
 */
private class InsightHomePagerAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val uiConfigManager: UIConfigManager,
    private val localizationManager: LocalizationManager,
    private val analyticsManager: BaseAnalyticsManager,
    private val handle: (Any) -> Unit,
    private val onPageContentChanged: (pageIndex: Int, reason: String) -> Unit
) : RecyclerView.Adapter<InsightPageViewHolder>() {

    /**
     * Data classes, so updatePages can compare the old and new page lists by value.
     */
    sealed class Page {
        data class Technical(val item: TechnicalAnalysisHomeItem) : Page()
        data class News(val item: LatestNewsHomeItem) : Page()
        data class Calendar(val item: EconomicCalendarHomeItem) : Page()
    }

    /**
     * Only updatePages replaces this list; order is always technical, news, calendar, with absent
     * sections skipped.
     */
    private var pages: List<Page> = emptyList()

    override fun getItemViewType(position: Int): Int {
        // Must agree with the casts in onBindViewHolder, which assume a holder is only bound to a
        // page of its own subtype.
        return when (pages[position]) {
            is Page.Technical -> VIEW_TYPE_TECHNICAL
            is Page.News -> VIEW_TYPE_NEWS
            is Page.Calendar -> VIEW_TYPE_CALENDAR
        }
    }

    /**
     * Returns null for an out-of-range position instead of throwing.
     */
    fun getPage(position: Int): Page? = pages.getOrNull(position)

    fun getPageTitle(position: Int): String {
        // Throws for an out-of-range position; TabLayoutMediator asks only for positions below
        // getItemCount.
        return when (pages[position]) {
            is Page.Technical -> localizationManager.getText(com.ralmetro.android.R.string.D4)
            is Page.News -> localizationManager.getText(com.ralmetro.android.R.string.S90)
            is Page.Calendar -> localizationManager.getText(com.ralmetro.android.R.string.la0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InsightPageViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any view type other than technical or news gets a calendar holder, and the calendar
        // holder gets no content callback, so its changes never trigger a pager relayout.
        val viewHolder = when (viewType) {
            VIEW_TYPE_TECHNICAL -> {
                // The content callback reads the holder's position, so it needs the holder created here
                lateinit var technicalPage: InsightPageViewHolder.TechnicalPage
                technicalPage = InsightPageViewHolder.TechnicalPage(
                    HomeInsightPageTechnicalBinding.inflate(layoutInflater, parent, false),
                    lifecycleOwner,
                    uiConfigManager
                ) { notifyTechnicalPageContent(technicalPage, this) }
                technicalPage
            }
            VIEW_TYPE_NEWS -> {
                lateinit var newsPage: InsightPageViewHolder.NewsPage
                newsPage = InsightPageViewHolder.NewsPage(
                    HomeInsightPageNewsBinding.inflate(layoutInflater, parent, false),
                    lifecycleOwner,
                    uiConfigManager,
                    localizationManager,
                    handle
                ) { notifyNewsPageContent(newsPage, this) }
                newsPage
            }
            else -> InsightPageViewHolder.CalendarPage(
                HomeInsightPageCalendarBinding.inflate(layoutInflater, parent, false),
                lifecycleOwner,
                analyticsManager
            )
        }

        // ViewPager2 requires every page to fill the pager, so the inflated params are replaced
        // with MATCH_PARENT in both directions.
        viewHolder.itemView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return viewHolder
    }

    override fun onBindViewHolder(holder: InsightPageViewHolder, position: Int) {
        // The casts hold because the holder was created from getItemViewType for this same
        // position.
        when (val page = pages[position]) {
            is Page.Technical -> (holder as InsightPageViewHolder.TechnicalPage).bind(page.item)
            is Page.News -> (holder as InsightPageViewHolder.NewsPage).bind(page.item)
            is Page.Calendar -> (holder as InsightPageViewHolder.CalendarPage).bind(page.item)
        }
    }

    override fun getItemCount(): Int = pages.size

    /**
     * Example: technical analysis and calendar present with no news yields [Technical, Calendar],
     * so the calendar is at index 1. An equal list returns false before notifyDataSetChanged, so a
     * rebind with unchanged data does not rebuild the pages or tabs.
     */
    fun updatePages(insight: InsightHomeItem): Boolean {
        val newPages = buildList {
            insight.technicalAnalysis?.let { add(Page.Technical(it)) }
            insight.latestNews?.let { add(Page.News(it)) }
            insight.economicCalendar?.let { add(Page.Calendar(it)) }
        }

        if (pages == newPages) return false
        pages = newPages
        // A full refresh, since the set of page types can grow, shrink or shift positions between
        // updates.
        notifyDataSetChanged()
        return true
    }

    companion object {
        private const val VIEW_TYPE_TECHNICAL = 0
        private const val VIEW_TYPE_NEWS = 1
        private const val VIEW_TYPE_CALENDAR = 2
    }

    private fun notifyTechnicalPageContent(
        holder: InsightPageViewHolder.TechnicalPage,
        adapter: InsightHomePagerAdapter
    ) {
        // bindingAdapterPosition is NO_POSITION while the holder is unbound or an adapter update
        // is pending, and such reports are dropped.
        val pageIndex = holder.bindingAdapterPosition
        if (pageIndex != RecyclerView.NO_POSITION) {
            adapter.onPageContentChanged(pageIndex, "technicalPageContent")
        }
    }

    private fun notifyNewsPageContent(
        holder: InsightPageViewHolder.NewsPage,
        adapter: InsightHomePagerAdapter
    ) {
        val pageIndex = holder.bindingAdapterPosition
        if (pageIndex != RecyclerView.NO_POSITION) {
            adapter.onPageContentChanged(pageIndex, "newsPageContent")
        }
    }
}

/**
 * The insight block of the home feed: a header and one pager page per section, with a tab for
 * each page. The pager adapter is kept for the holder's life, so a rebind only swaps the pages.
 */
fun createInsightDelegate(
    lifecycleOwner: LifecycleOwner,
    uiConfigManager: UIConfigManager,
    localizationManager: LocalizationManager,
    analyticsManager: BaseAnalyticsManager,
    handle: (NavAction) -> Unit
): AdapterDelegate<List<HomeItem>> = adapterDelegateViewBinding<InsightHomeItem, HomeItem, HomeInsightItemBinding>(
    { inflater, parent -> HomeInsightItemBinding.inflate(inflater, parent, false) }
) {
    // The nav handler drops any action that is not a NavAction, and the reason string passed to
    // the content callback is ignored here.
    val pagerAdapter = InsightHomePagerAdapter(
        lifecycleOwner,
        uiConfigManager,
        localizationManager,
        analyticsManager,
        { action -> (action as? NavAction)?.let(handle) }
    ) { pageIndex, _ ->
        // Only the shown page decides the pager height, so other pages are not measured again.
        if (pageIndex == binding.pager.currentItem) {
            binding.pager.requestLayout()
        }
    }
    binding.pager.adapter = pagerAdapter
    // attach() fills the tabs at once and, through the mediator's default auto-refresh, again each
    // time the pager adapter reports a data change.
    TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
        tab.text = pagerAdapter.getPageTitle(position)
    }.attach()

    // Runs on every rebind: the title click listener is replaced with one for the current item,
    // and the return value of updatePages is not used.
    bind {
        binding.title.text = localizationManager.getText(item.header.titleResId)
        binding.title.setOnClickListener { item.header.onSeeAllClicked() }
        pagerAdapter.updatePages(item)
    }
}
