/*
 * Shows one category's rankings as a swipeable pager of tabs, where each tab lists instrument rows
 * that update live. setupPager builds a RankingsDetailPagerAdapter and observes three view model
 * values: loadingLiveData supplies the tab list, errorLiveData supplies the item map per tab, and
 * navigationLiveData supplies the page to show. Each swipe reports back through selectItem, so the
 * pager position and the view model stay in step in both directions. Tab headers come from a
 * TabLayoutMediator that is rebuilt whenever the tab list changes, using custom text views whose
 * color and font follow selection. The top-level functions build the row adapter; each row
 * observes its item's LiveData values against the given lifecycle owner and drops the previous
 * item's observers when the holder is rebound.
 */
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
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralmetro.android.databinding.HomeInstrumentsCategoryListItemBinding
import ua.ralnorex.cosmos.base.setPriceChangeColor
import ua.ralnorex.cosmos.core.type.LazyString
import ua.ralnorex.cosmos.ui.home.items.InstrumentsCategoryListItem
import ua.ralnorex.cosmos.ui.instruments.PriceChangeDirection
import ua.ralnorex.cosmos.ui.instruments.getDirectionColorAttr
import ua.gartevan.cosmos.utils.loadBitmapWithFallback
import ua.gartevan.cosmos.utils.loadImage

class CategoryDetailFragment : NavigationFragment<FragmentCategoryDetailBinding>() {

    companion object {
        /**
         * Reads the page type from the fragment arguments through BundleCompat and falls back to
         * RANKINGS when the key is absent or holds no CategoryDetailPageType. requireArguments
         * throws if the fragment has no arguments at all.
         */
        private fun readPageType(fragment: CategoryDetailFragment): CategoryDetailPageType =
            BundleCompat.getSerializable(
                fragment.requireArguments(),
                "pageType",
                CategoryDetailPageType::class.java
            ) ?: CategoryDetailPageType.RANKINGS

        /**
         * A missing initialIndex reads as 0, which matches the default in
         * CategoryDetailFragmentArgs.fromBundle.
         */
        private fun readInitialIndex(fragment: CategoryDetailFragment): Int =
            fragment.requireArguments().getInt("initialIndex", 0)

        /**
         * Passes pageType and then initialIndex to the Koin definition of CategoryDetailViewModel;
         * reading them here triggers their lazy reads from the arguments.
         */
        private fun buildDefinitionParameters(fragment: CategoryDetailFragment) =
            parametersOf(fragment.pageType, fragment.initialIndex)

        /**
         * Called by the TabLayoutMediator for each tab position. A position past the end of tabs
         * gets an empty title through getOrNull instead of throwing.
         */
        private fun bindTabTitle(
            binding: FragmentCategoryDetailBinding,
            tabs: List<RankingsTabItem>,
            tab: TabLayout.Tab,
            position: Int
        ) {
            val context = binding.root.context
            tab.customView = createTextView(context, tabs.getOrNull(position)?.title ?: "")
        }

        private fun onBackClick(fragment: CategoryDetailFragment, view: View) = fragment.navigateUpFragment()

        private fun updateRankings(
            binding: FragmentCategoryDetailBinding,
            fragment: CategoryDetailFragment,
            adapter: RankingsDetailPagerAdapter,
            tabs: List<RankingsTabItem>
        ) {
            // Replaces the title that onBindingCreated set from the arguments with the view
            // model's pageType. It then pushes the new tab list with the current item map,
            // rebuilds the tab headers, and restores the page from navigationLiveData, defaulting
            // to 0.
            binding.titleView.text = fragment.viewModel.pageType.getTitle(fragment.localizationManager)
            adapter.updateTabs(tabs, fragment.viewModel.errorLiveData.value.orEmpty())
            fragment.attachTabs(binding, tabs)
            scrollToIndex(adapter, binding, fragment.viewModel.navigationLiveData.value ?: 0)
        }

        private fun updateItemsFromMap(
            adapter: RankingsDetailPagerAdapter,
            fragment: CategoryDetailFragment,
            map: Map<String, List<InstrumentsCategoryListItem>>
        ) {
            // Pairs the latest item map with the current tab list, or with an empty list if no tab
            // list has arrived yet.
            adapter.updateTabs(fragment.viewModel.loadingLiveData.value.orEmpty(), map)
        }

        private fun scrollToIndex(
            adapter: RankingsDetailPagerAdapter,
            binding: FragmentCategoryDetailBinding,
            index: Int?
        ) {
            // Scrolls without animation, and only when the index is inside the adapter and differs
            // from the current page. For example, with 3 pages, index 5 or null is ignored, index
            // 1 while on page 1 does nothing, and index 2 while on page 0 jumps to page 2.
            index?.takeIf { it in 0 until adapter.itemCount }
                ?.takeIf { binding.viewPager.currentItem != it }
                ?.let { binding.viewPager.setCurrentItem(it, false) }
        }

        /**
         * Passed to viewModel.load as its second callback, so that callback has no effect on this
         * screen.
         */
        private fun noOp() = Unit
    }

    override val layoutId = R.layout.i4

    /**
     * Lazy, so the arguments bundle is read only on first use.
     */
    private val pageType: CategoryDetailPageType by lazy { readPageType(this) }

    private val initialIndex: Int by lazy { readInitialIndex(this) }

    private val viewModel: CategoryDetailViewModel by viewModel(
        parameters = { buildDefinitionParameters(this) }
    )

    /**
     * These fields keep the exact instances that were attached, so onDestroyView and repeated
     * setup can detach or unregister them. All four are cleared when the view is destroyed.
     */
    private var pagerAdapter: RankingsDetailPagerAdapter? = null
    private var tabMediator: TabLayoutMediator? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    /**
     * Detaches the mediator and unregisters both listeners before calling super; bindingOrNull
     * skips this cleanup when there is no binding. Nulling the fields stops the fragment, which
     * outlives its view, from holding the old views and adapter.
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
        // Pager setup runs before load, so the adapter and observers exist when loading starts.
        // Navigation actions raised by the view model go to handleRankingNavAction, and the work
        // is bound to the view's lifecycleScope.
        setupPager(binding, viewLifecycleOwner)
        viewModel.load(viewLifecycleOwner.lifecycleScope, ::handleRankingNavAction, ::noOp)
    }

    override fun onBindingCreated(
        binding: FragmentCategoryDetailBinding,
        savedInstanceState: Bundle?
    ) = with(binding) {
        imageView.setOnClickListener { onBackClick(this@CategoryDetailFragment, it) }
        // Shows a title from the argument page type right away; updateRankings later replaces it
        // with the view model's page type.
        titleView.text = pageType.getTitle(localizationManager)
        // A null ripple color turns off the touch ripple on tabs.
        tabLayout.tabRippleColor = null
    }

    private fun setupPager(binding: FragmentCategoryDetailBinding, lifecycleOwner: LifecycleOwner) {
        val adapter = RankingsDetailPagerAdapter(lifecycleOwner, viewModel.itemsLiveData)

        // Seeds the adapter with the tab list and item map the view model already holds (empty if
        // none) before the adapter is attached, so a recreated view shows cached data on its first
        // layout.
        adapter.updateTabs(viewModel.loadingLiveData.value.orEmpty(), viewModel.errorLiveData.value.orEmpty())
        pagerAdapter = adapter

        binding.viewPager.adapter = adapter
        // Tabs are attached here only for a non-empty cached list; otherwise a later
        // loadingLiveData emission attaches them through updateRankings.
        viewModel.loadingLiveData.value
            ?.takeIf { it.isNotEmpty() }
            ?.let { attachTabs(binding, it) }

        // Restores the last page the view model recorded, or page 0, after the adapter is set so
        // that itemCount already covers the seeded tabs.
        scrollToIndex(adapter, binding, viewModel.navigationLiveData.value ?: 0)

        // LiveData delivers its current value to a newly active observer, so these observers can
        // repeat the seeding above once the view starts.
        viewModel.loadingLiveData.observe(lifecycleOwner) { updateRankings(binding, this, adapter, it) }
        viewModel.errorLiveData.observe(lifecycleOwner) { updateItemsFromMap(adapter, this, it) }

        // Drops any callback left from an earlier call before registering a new one, so repeated
        // setup does not report each swipe to selectItem twice.
        pageChangeCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.selectItem(position)
            }
        }.also {
            pageChangeCallback = it
            binding.viewPager.registerOnPageChangeCallback(it)
        }

        // Observed after the page callback is registered, so a page change driven by the view
        // model also reaches selectItem through onPageSelected.
        viewModel.navigationLiveData.observe(lifecycleOwner) { scrollToIndex(adapter, binding, it) }
    }

    private fun attachTabs(
        binding: FragmentCategoryDetailBinding,
        tabs: List<RankingsTabItem>
    ) {
        // Only one mediator should drive the tab layout, so the previous one is detached before a
        // new one is built around the latest tabs list. The true argument makes the mediator
        // repopulate tabs when the adapter's data changes.
        tabMediator?.detach()
        val mediator = TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            true
        ) { tab, position -> bindTabTitle(binding, tabs, tab, position) }
        mediator.attach()
        tabMediator = mediator
        // Replaces the selection listener rather than adding another, so rebuilding tabs for a new
        // list does not stack listeners.
        tabSelectedListener?.let { binding.tabLayout.removeOnTabSelectedListener(it) }
        val listener = object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Restyles the Jc text view that createTextView put in the tab: selected tabs use
                // color H1 and font c, unselected tabs use color Q1 and font d, and reselecting
                // changes nothing.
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
     * Opening an instrument is handled here by building InstrumentParams tagged with
     * OrderSource.HOME and navigating with the action's navSource. Every other action goes to
     * handle.
     */
    private fun handleRankingNavAction(action: NavAction) {
        when (action) {
            is OpenInstrumentDetails -> navigate(
                CategoryDetailFragmentDirections.toNavDirections(
                    InstrumentParams(
                        symbol = action.symbol,
                        name = action.name,
                        chartPeriod = action.chartPeriod,
                        instrumentsType = action.instrumentsType,
                        suffix = action.suffix,
                        source = OrderSource.HOME.value
                    )
                ),
                action.navSource
            )

            else -> handle(action)
        }
    }

}

fun createTextView(context: Context, text: String): View {
    return inflateTextView(context, text)
}

private fun inflateTextView(context: Context, text: String): View {
    // Inflating with a null parent ignores the layout's root layout params. The Jc text view that
    // receives the title is the same one the tab listener restyles.
    val view = LayoutInflater.from(context).inflate(R.layout.H8, null, false)
    view.findViewById<TextView>(R.id.Jc).text = text
    return view
}


/**
 * Builds the single row delegate. It accepts every InstrumentsCategoryListItem, inflates rows from
 * the parent's context without attaching them, and wires each holder through bindItemHolder with
 * the shared lifecycle owner.
 */
private fun createRankingItemDelegate(lifecycleOwner: LifecycleOwner): AdapterDelegate<List<InstrumentsCategoryListItem>> =
    adapterDelegateViewBinding<
        InstrumentsCategoryListItem,
        InstrumentsCategoryListItem,
        HomeInstrumentsCategoryListItemBinding
        >(
        ::inflateItemBinding,
        { item, _, _ -> item is InstrumentsCategoryListItem },
        { LayoutInflater.from(it.context) }
    ) {
        bindItemHolder(lifecycleOwner, this)
    }

private fun inflateItemBinding(
    inflater: LayoutInflater,
    parent: ViewGroup
): HomeInstrumentsCategoryListItemBinding {
    return HomeInstrumentsCategoryListItemBinding.inflate(inflater, parent, false)
}

private fun bindItemHolder(
    lifecycleOwner: LifecycleOwner,
    holder: AdapterDelegateViewBindingViewHolder<InstrumentsCategoryListItem,
        HomeInstrumentsCategoryListItemBinding>
) {
    // Each holder remembers the item it last observed. On rebind, that item's observers for this
    // lifecycle owner are removed first, so an old item's LiveData no longer writes into a
    // recycled row. removeObservers drops every observer registered with that owner on those four
    // values, not only this holder's.
    var observedItem: InstrumentsCategoryListItem? = null
    holder.bind { payloads ->
        observedItem?.let { removeItemObservers(it, lifecycleOwner) }
        observedItem = holder.item
        bindItem(holder, lifecycleOwner)
    }
}

private fun removeItemObservers(item: InstrumentsCategoryListItem, lifecycleOwner: LifecycleOwner) {
    item.chartImageUrl.removeObservers(lifecycleOwner)
    item.diff.removeObservers(lifecycleOwner)
    item.price.removeObservers(lifecycleOwner)
    item.diffText.removeObservers(lifecycleOwner)
}

private fun bindItem(
    holder: AdapterDelegateViewBindingViewHolder<out InstrumentsCategoryListItem,
        HomeInstrumentsCategoryListItemBinding>,
    lifecycleOwner: LifecycleOwner,
) {
    // Sets the data binding variable and a row click that forwards to the item's onClick.
    holder.binding.item = holder.item
    holder.binding.rowContainer.setOnClickListener { onItemClick(holder, it) }

    // The icon URL is read once, not observed. The view's tag holds the last loaded URL, so
    // rebinding the same URL does not reload it, and a null value leaves the previous image in
    // place.
    holder.item.iconUrl.value?.let { url ->
        if (holder.binding.arrowIcon.tag != url) {
            holder.binding.arrowIcon.tag = url
            holder.binding.arrowIcon.loadImage(url)
        }
    }

    // A null chart URL becomes an empty string, which is compared with the tag and passed on like
    // any other URL.
    holder.item.chartImageUrl.observe(lifecycleOwner) { chartUrl ->
        loadIcon(holder, chartUrl.orEmpty())
    }

    // Two observers watch diff: one colors the title text by direction and the other tints the
    // trend icon. Both run on every change.
    holder.item.diff.observe(lifecycleOwner) { direction ->
        updateChangeArrow(holder, direction)
    }
    holder.item.diff.observe(lifecycleOwner) { direction ->
        updateIconTint(holder, direction)
    }

    holder.item.price.observe(lifecycleOwner) { price ->
        setSubtitle(holder, price)
    }

    holder.item.diffText.observe(lifecycleOwner) { diff ->
        setTitle(holder, diff)
    }
}

private fun onItemClick(
    holder: AdapterDelegateViewBindingViewHolder<out InstrumentsCategoryListItem,
        HomeInstrumentsCategoryListItemBinding>,
    v: View
) {
    holder.item.onClick()
}

private fun loadIcon(
    holder: AdapterDelegateViewBindingViewHolder<out InstrumentsCategoryListItem,
        HomeInstrumentsCategoryListItemBinding>,
    chartUrl: String
) {
    // The tag check skips reloading when the URL is unchanged. The load tint comes from the
    // current diff value, or NONE before any value has arrived, and the diff observer retints the
    // icon later through updateIconTint.
    if (holder.binding.trendIcon.tag != chartUrl) {
        holder.binding.trendIcon.tag = chartUrl
        loadBitmapWithFallback(
            imageView = holder.binding.trendIcon,
            imageUrl = chartUrl,
            fallbackRes = holder.item.chartPlaceholder,
            tintAttr = getDirectionColorAttr(holder.item.diff.value
                ?: PriceChangeDirection.NONE)
        )
    }
}

private fun updateChangeArrow(
    holder: AdapterDelegateViewBindingViewHolder<out InstrumentsCategoryListItem,
        HomeInstrumentsCategoryListItemBinding>,
    direction: PriceChangeDirection
) {
    holder.binding.titleText.setPriceChangeColor(direction)
}
private fun updateIconTint(
    holder: AdapterDelegateViewBindingViewHolder<out InstrumentsCategoryListItem,
        HomeInstrumentsCategoryListItemBinding>,
    direction: PriceChangeDirection
) {
    val ctx = holder.binding.rowContainer.context
    // The direction maps to a theme attribute, which resolveThemeColor turns into a concrete color
    // for setColorFilter.
    val tint = resolveThemeColor(ctx, getDirectionColorAttr(direction))
    holder.binding.trendIcon.setColorFilter(tint)
}

private fun setSubtitle(
    holder: AdapterDelegateViewBindingViewHolder<out InstrumentsCategoryListItem,
        HomeInstrumentsCategoryListItemBinding>,
    subtitle: String
) {
    holder.binding.subtitleText.text = subtitle
}

private fun setTitle(
    holder: AdapterDelegateViewBindingViewHolder<out InstrumentsCategoryListItem,
        HomeInstrumentsCategoryListItemBinding>,
    title: LazyString<*>
) {
    // diffText holds a LazyString, which is resolved to text each time a new value arrives.
    holder.binding.titleText.text = title.resolve()
}

fun createRankingsAdapter(lifecycleOwner: LifecycleOwner): AsyncListDifferDelegationAdapter<InstrumentsCategoryListItem> {
    return createAdapter(lifecycleOwner)
}

private fun createAdapter(lifecycleOwner: LifecycleOwner): AsyncListDifferDelegationAdapter<InstrumentsCategoryListItem> {
    // A single delegate handles every row. AsyncListDifferDelegationAdapter computes diffs of
    // submitted lists off the main thread using InstrumentsCategoryListItem.diffCallback.
    val delegates = AsyncListDifferDelegationAdapter<InstrumentsCategoryListItem>(
        InstrumentsCategoryListItem.diffCallback,
        createRankingItemDelegate(lifecycleOwner)
    )
    return delegates
}

// Resolves a theme attribute to a color, using the raw value when it is not a resource reference.
private fun resolveThemeColor(context: Context, attr: Int): Int {
    val tv = TypedValue()
    // Passing true follows references, so resourceId is set when the attribute ends at a resource.
    context.theme.resolveAttribute(attr, tv, true)
    return if (tv.resourceId != 0) {
        ContextCompat.getColor(context, tv.resourceId)
    } else {
        tv.data
    }
}
