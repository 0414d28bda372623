/*
 * Builds the pager and its tab labels each time the view is created, and answers navigation
 * actions. The three Insights actions store their filter in the view model and switch the page.
 * Article and analysis-details actions navigate within the Messages graph, and the rest go to the
 * parent class. A page chosen while there is no view is kept and applied by the next
 * onBindingCreated. The tab mediator is attached only between onStart and onStop.
 */
package ua.ralnorex.cosmos.ui.insights

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.ralmetro.android.NavigationMessagesDirections
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentInsightsBinding
import com.ralmetro.android.databinding.ToolbarSectionBinding
import ua.gartevan.cosmos.ui.general.adapter.SimpleTabAdapter
import ua.gartevan.cosmos.ui.general.adapter.SimpleTabItem
import ua.ralnorex.cosmos.base.ToolbarFragment
import ua.ralnorex.cosmos.common.graph.nav.params.AnalysisParams
import ua.ralnorex.cosmos.common.graph.nav.params.ArticleTCParams
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.OpenAnalysisDetails
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.OpenInsightsAnalysis
import ua.ralnorex.cosmos.core.action.navigation.OpenInsightsCalendar
import ua.ralnorex.cosmos.core.action.navigation.OpenInsightsNews
import ua.ralnorex.cosmos.core.action.navigation.OpenTCArticle
import ua.ralnorex.cosmos.core.navigation.RootTabFragment
import ua.ralnorex.cosmos.ui.insights.analysis.presentation.list.AnalysisFragment
import ua.ralnorex.cosmos.ui.insights.calendar.TCEventsFragment
import ua.ralnorex.cosmos.ui.insights.news.TCNewsFragment
import ua.ralnorex.cosmos.ui.toolbar.component.Title
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent

/**
 * Root of the Messages tab: news, analysis and the economic calendar as pages of one pager. The
 * Insights actions select their page and hand their filters to the page through
 * InsightsViewModel.
 */
class InsightsFragment : ToolbarFragment<FragmentInsightsBinding>(), RootTabFragment {

    /**
     * Scoped to this fragment, so it outlives each view and keeps the last filters when the view
     * is recreated.
     */
    private val insightsViewModel: InsightsViewModel by viewModels()

    private var tabMediator: TabLayoutMediator? = null

    /**
     * Page selected by an action that came before the pager existed.
     */
    private var pendingPage: Int? = null

    override val layoutId: Int
        get() = R.layout.fragment_insights

    override val toolbarBinding: ToolbarSectionBinding
        get() = binding.toolbarSection

    override fun getToolbarComponents(): Array<ToolbarComponent> = arrayOf(
        Title(R.string.insights_title)
    )

    /**
     * Makes new page fragments on each call; their order must match PAGE_NEWS, PAGE_ANALYSIS and
     * PAGE_CALENDAR.
     */
    private fun createTabs(): List<SimpleTabItem> = listOf(
        SimpleTabItem(fragment = TCNewsFragment(), title = localizationManager.getText(R.string.insights_tab_news)),
        SimpleTabItem(fragment = AnalysisFragment(), title = localizationManager.getText(R.string.insights_tab_analysis)),
        SimpleTabItem(fragment = TCEventsFragment(), title = localizationManager.getText(R.string.insights_tab_calendar))
    )

    override fun onBindingCreated(binding: FragmentInsightsBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        // Pages are owned by childFragmentManager and follow the view's lifecycle, not the
        // fragment's.
        val adapter = SimpleTabAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, createTabs())
        binding.viewPager.adapter = adapter
        tabMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = adapter.items[position].title
        }
        // Applied without animation and then cleared, so a later view recreation does not jump to
        // it again.
        pendingPage?.let { binding.viewPager.setCurrentItem(it, false) }
        pendingPage = null
    }

    /**
     * Example: OpenInsightsCalendar stores its filterTime and then selects page 2, the calendar;
     * the filter is set before the page is switched.
     */
    override fun handle(action: NavAction): NavResult = when (action) {
        is OpenInsightsNews -> {
            insightsViewModel.setCategories(action.categories)
            selectPage(PAGE_NEWS)
        }

        is OpenInsightsAnalysis -> {
            insightsViewModel.setCategories(action.categories)
            selectPage(PAGE_ANALYSIS)
        }

        is OpenInsightsCalendar -> {
            insightsViewModel.setTimeFilter(action.filterTime)
            selectPage(PAGE_CALENDAR)
        }

        is OpenTCArticle -> navigate(NavigationMessagesDirections.toGraph(ArticleTCParams(action.articleId)))

        is OpenAnalysisDetails -> navigate(NavigationMessagesDirections.toGraph(AnalysisParams(action.analysis)))

        else -> super.handle(action)
    }

    /**
     * Returns FINISH whether the page was switched now or deferred to pendingPage.
     */
    private fun selectPage(page: Int): NavResult {
        val binding = bindingOrNull
        if (binding == null) {
            pendingPage = page
        } else {
            binding.viewPager.setCurrentItem(page, false)
        }
        return NavResult.FINISH
    }

    override fun onStart() {
        super.onStart()
        // Null before the first view is created, in which case nothing is attached.
        tabMediator?.attach()
    }

    override fun onStop() {
        super.onStop()
        tabMediator?.detach()
    }

    override fun onDestroyView() {
        tabMediator = null
        // The pager's adapter is released together with the view; a fresh adapter and mediator are
        // made in the next onBindingCreated.
        binding.viewPager.adapter = null
        super.onDestroyView()
    }

    private companion object {
        /**
         * Pager positions, in the order of createTabs.
         */
        const val PAGE_NEWS = 0
        const val PAGE_ANALYSIS = 1
        const val PAGE_CALENDAR = 2
    }
}
