package ua.ralnorex.cosmos.ui.home.details

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.BundleCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentCategoryDetailBinding
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ua.ralnorex.cosmos.common.graph.nav.params.InstrumentParams
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.OpenInstrumentDetails
import ua.ralnorex.cosmos.core.fragment.NavigationFragment
import ua.ralnorex.cosmos.ui.home.items.RankingsTabItem
import ua.ralnorex.cosmos.utils.events.enums.OrderSource
import ua.gartevan.cosmos.utils.applyWindowInsetsPadding

/**
 * Shows one page per ranking tab in a ViewPager2 with a synced TabLayout. The mediator, adapter
 * and listeners belong to the current view and are dropped in onDestroyView.
 */
class CategoryDetailFragment : NavigationFragment<FragmentCategoryDetailBinding>() {

    companion object {
        /**
         * A missing or unreadable "pageType" argument falls back to RANKINGS instead of throwing,
         * unlike CategoryDetailFragmentArgs.fromBundle.
         */
        private fun readPageType(fragment: CategoryDetailFragment): CategoryDetailPageType =
            BundleCompat.getSerializable(
                fragment.requireArguments(),
                "pageType",
                CategoryDetailPageType::class.java
            ) ?: CategoryDetailPageType.RANKINGS

        /**
         * A missing "initialIndex" gives page 0.
         */
        private fun readInitialIndex(fragment: CategoryDetailFragment): Int =
            fragment.requireArguments().getInt("initialIndex", 0)

        /**
         * Order must match the view model definition: pageType first, then initialIndex. Reading
         * these lazies needs the arguments to be set already.
         */
        private fun buildDefinitionParameters(fragment: CategoryDetailFragment) =
            parametersOf(fragment.pageType, fragment.initialIndex)

        private fun bindTabTitle(
            binding: FragmentCategoryDetailBinding,
            tabs: List<RankingsTabItem>,
            tab: TabLayout.Tab,
            position: Int
        ) {
            val context = binding.root.context
            // A position past the end of the list gets an empty title instead of throwing.
            tab.customView = createTextView(context, tabs.getOrNull(position)?.title ?: "")
        }

        private fun onBackClick(fragment: CategoryDetailFragment, view: View) = fragment.navigateUpFragment()

        private fun updateRankings(
            binding: FragmentCategoryDetailBinding,
            fragment: CategoryDetailFragment,
            adapter: RankingsDetailPagerAdapter,
            tabs: List<RankingsTabItem>
        ) {
            binding.titleView.text = fragment.viewModel.pageType.getTitle(fragment.localizationManager)
            // The new list replaces the tabs; the map is whatever errorLiveData holds now, or
            // empty.
            adapter.updateTabs(tabs, fragment.viewModel.errorLiveData.value.orEmpty())
            // Tabs are re-attached so the mediator reads titles from the new list.
            fragment.attachTabs(binding, tabs)
            // Scrolls only after the adapter update, so the index is checked against the new
            // itemCount.
            scrollToIndex(adapter, binding, fragment.viewModel.navigationLiveData.value ?: 0)
        }

        private fun updateItemsFromMap(
            adapter: RankingsDetailPagerAdapter,
            fragment: CategoryDetailFragment,
            map: Map<String, RankingsTabItem>
        ) {
            // Only the map changes; the current tab list is kept.
            adapter.updateTabs(fragment.viewModel.loadingLiveData.value.orEmpty(), map)
        }

        private fun scrollToIndex(
            adapter: RankingsDetailPagerAdapter,
            binding: FragmentCategoryDetailBinding,
            index: Int?
        ) {
            // Ignores null and out-of-range values; with 3 pages, index 3 does nothing. Skips the
            // call if the pager is already on that page. Moves without animation.
            index?.takeIf { it in 0 until adapter.itemCount }
                ?.takeIf { binding.viewPager.currentItem != it }
                ?.let { binding.viewPager.setCurrentItem(it, false) }
        }

        /**
         * Passed as the second callback to load and does nothing.
         */
        private fun noOp() = Unit
    }

    override val layoutId = R.layout.i4

    private val pageType: CategoryDetailPageType by lazy { readPageType(this) }

    private val initialIndex: Int by lazy { readInitialIndex(this) }

    private val viewModel: CategoryDetailViewModel by viewModel(
        parameters = { buildDefinitionParameters(this) }
    )

    private var pagerAdapter: RankingsDetailPagerAdapter? = null
    private var tabMediator: TabLayoutMediator? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    /**
     * Listeners are removed before super.onDestroyView. bindingOrNull allows for a binding that is
     * already gone.
     */
    override fun onDestroyView() {
        tabMediator?.detach()
        tabMediator = null
        pageChangeCallback?.let { bindingOrNull?.viewPager?.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = null
        tabSelectedListener?.let { bindingOrNull?.tabLayout?.removeOnTabSelectedListener(it) }
        tabSelectedListener = null
        pagerAdapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyWindowInsetsPadding()
        // The pager, observers and page callback must exist before load starts.
        setupPager(binding, viewLifecycleOwner)
        // The work is tied to the view lifecycle scope and is cancelled when the view is
        // destroyed.
        viewModel.load(viewLifecycleOwner.lifecycleScope, ::handleRankingNavAction, ::noOp)
    }

    override fun onBindingCreated(
        binding: FragmentCategoryDetailBinding,
        savedInstanceState: Bundle?
    ) = with(binding) {
        imageView.setOnClickListener { onBackClick(this@CategoryDetailFragment, it) }
        // Title from the arguments; updateRankings later replaces it with the view model's page
        // type.
        titleView.text = pageType.getTitle(localizationManager)
        tabLayout.tabRippleColor = null
    }

    private fun setupPager(binding: FragmentCategoryDetailBinding, lifecycleOwner: LifecycleOwner) {
        val adapter = RankingsDetailPagerAdapter(lifecycleOwner, viewModel.itemsLiveData)

        // Seeded with current values so the pager has pages before the first scroll and tab
        // attach.
        adapter.updateTabs(viewModel.loadingLiveData.value.orEmpty(), viewModel.errorLiveData.value.orEmpty())
        pagerAdapter = adapter

        binding.viewPager.adapter = adapter
        // With no tabs there is nothing to attach; the loadingLiveData observer attaches them
        // later.
        viewModel.loadingLiveData.value
            ?.takeIf { it.isNotEmpty() }
            ?.let { attachTabs(binding, it) }

        scrollToIndex(adapter, binding, viewModel.navigationLiveData.value ?: 0)

        viewModel.loadingLiveData.observe(lifecycleOwner) { updateRankings(binding, this, adapter, it) }
        viewModel.errorLiveData.observe(lifecycleOwner) { updateItemsFromMap(adapter, this, it) }

        // Prevents a second callback from being registered on this pager.
        pageChangeCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Swipes and tab taps both report the page to the view model.
                viewModel.selectItem(position)
            }
        }.also {
            pageChangeCallback = it
            binding.viewPager.registerOnPageChangeCallback(it)
        }

        viewModel.navigationLiveData.observe(lifecycleOwner) { scrollToIndex(adapter, binding, it) }
    }

    private fun attachTabs(
        binding: FragmentCategoryDetailBinding,
        tabs: List<RankingsTabItem>
    ) {
        // Detaching first keeps only one mediator driving the tab layout.
        tabMediator?.detach()
        // autoRefresh = true rebuilds the tabs whenever the adapter's data changes.
        val mediator = TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            true
        ) { tab, position -> bindTabTitle(binding, tabs, tab, position) }
        mediator.attach()
        tabMediator = mediator
        // Prevents listeners from stacking up across repeated attaches.
        tabSelectedListener?.let { binding.tabLayout.removeOnTabSelectedListener(it) }
        val listener = object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<TextView>(R.id.Jc)?.apply {
                    setTextColor(ContextCompat.getColor(context, R.color.H1))
                    typeface = ResourcesCompat.getFont(context, R.font.c)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<TextView>(R.id.Jc)?.apply {
                    setTextColor(ContextCompat.getColor(context, R.color.Q1))
                    typeface = ResourcesCompat.getFont(context, R.font.d)
                }
            }
        }
        tabSelectedListener = listener
        binding.tabLayout.addOnTabSelectedListener(listener)
    }

    /**
     * Only OpenInstrumentDetails is handled here, tagged with the HOME order source; every other
     * action goes to handle.
     */
    private fun handleRankingNavAction(action: NavAction) {
        when (action) {
            is OpenInstrumentDetails -> navigateTo(
                CategoryDetailFragmentDirections.toNavDirections(
                    InstrumentParams(
                        symbol = action.symbol,
                        name = action.name,
                        chartPeriod = action.chartPeriod,
                        instrumentsType = action.instrumentsType,
                        suffix = action.suffix,
                        orderSource = OrderSource.HOME.value
                    )
                ),
                action.navSource
            )

            else -> handle(action)
        }
    }

}
