/*
 * Builds the home-screen rankings module: a TabLayout whose tabs match the pages of a ViewPager2,
 * with each page showing a list of instrument rows. The delegate created by createRankingsDelegate
 * keeps per-holder state in closure variables and Ref holders, and passes that state to the
 * private helpers. Tab and page selection are kept in step through two listeners and a guard flag.
 * Because the pager's height follows the current page, page heights are measured after layout,
 * kept per index and written to HomePagerUiStateCache. On a later bind the selected tab, pager
 * height and page heights are restored from that cache.
 */
package ua.ralnorex.cosmos.ui.home.providers

import ua.ralnorex.cosmos.ui.home.items.HomeItem
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.google.android.material.tabs.TabLayout
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralmetro.android.R
import com.ralmetro.android.databinding.HomeInstrumentsCategoryListItemBinding
import com.ralmetro.android.databinding.HomeRankingsItemBinding
import kotlinx.coroutines.flow.combine
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import ua.ralnorex.cosmos.base.setPriceChangeColor
import ua.ralnorex.cosmos.core.action.navigation.OpenCategoryDetails
import ua.ralnorex.cosmos.ui.home.details.CategoryDetailPageType
import ua.ralnorex.cosmos.ui.home.items.InstrumentsCategoryListItem
import ua.ralnorex.cosmos.ui.home.items.RankingsHomeItem
import ua.ralnorex.cosmos.ui.home.items.RankingsTabItem
import ua.ralnorex.cosmos.ui.instruments.PriceChangeDirection
import ua.ralnorex.cosmos.ui.instruments.getDirectionColorAttr
import ua.gartevan.cosmos.utils.loadBitmapWithFallback
import ua.gartevan.cosmos.utils.loadImage
import ua.gartevan.cosmos.utils.logDebug

/**
 * Uses a known height for the page at index if there is one; if not, it queues a measurement. The
 * pager, the stable height and the cache are changed only when the height really differs. This
 * avoids a requestLayout, and the layout pass that would follow it, on every call.
 */
private fun applyPageHeight(
    pager: ViewPager2,
    pageHeightByIndex: MutableMap<Int, Int>,
    stablePagerHeight: Ref.IntRef,
    moduleKey: HomePagerModuleKey,
    measuredPages: MutableSet<Int>,
    index: Int
) {
    val targetHeight = pageHeightByIndex[index]
    if (targetHeight != null) {
        if (pager.layoutParams.height != targetHeight) {
            pager.layoutParams = pager.layoutParams.apply { height = targetHeight }
            stablePagerHeight.element = targetHeight
            HomePagerUiStateCache.putPagerHeight(moduleKey, targetHeight)
            pager.requestLayout()
        }
        return
    }
    postMeasure(pager, measuredPages, pageHeightByIndex, moduleKey, stablePagerHeight, index)
}

private fun createTabView(context: Context, title: String): View {
    // The tab is inflated without a parent because TabLayout attaches it itself through
    // setCustomView.
    val tabView = LayoutInflater.from(context).inflate(R.layout.H8, null, false)
    tabView.findViewById<TextView>(R.id.Jc).text = title
    return tabView
}

private fun updateTabStyles(
    holder: AdapterDelegateViewBindingViewHolder<RankingsHomeItem, HomeRankingsItemBinding>,
    selectedIndex: Int
) {
    // Restyles every tab: the selected one gets the H1 color and font c, all others get Q1 and
    // font d. Tabs with no custom view, or no Jc title inside it, are skipped and keep their
    // current look.
    val tabCount = holder.binding.tabLayout.tabCount
    for (i in 0 until tabCount) {
        val tab = holder.binding.tabLayout.getTabAt(i) ?: continue
        val titleView = tab.customView?.findViewById<TextView>(R.id.Jc) ?: continue
        if (i == selectedIndex) {
            titleView.setTextColor(ContextCompat.getColor(holder.binding.root.context, R.color.H1))
            titleView.typeface = ResourcesCompat.getFont(holder.binding.root.context, R.font.c)
        } else {
            titleView.setTextColor(ContextCompat.getColor(holder.binding.root.context, R.color.Q1))
            titleView.typeface = ResourcesCompat.getFont(holder.binding.root.context, R.font.d)
        }
    }
}

private fun rebuildTabs(
    latestTabsSignature: Ref.ObjectRef<Int?>,
    holder: AdapterDelegateViewBindingViewHolder<RankingsHomeItem, HomeRankingsItemBinding>,
    tabs: List<RankingsTabItem>
) {
    // Folds each tab's category and title hashes into one order-sensitive signature. For example,
    // swapping two tabs gives a different value, while an empty list gives 1.
    val nextSignature = tabs.fold(1) { acc, item ->
        (acc * 31 + item.category.hashCode()) * 31 + item.title.hashCode()
    }
    // The tab count is also compared, so tabs that were removed or added elsewhere still cause a
    // rebuild even if the stored signature matches.
    val needsRebuild = holder.binding.tabLayout.tabCount != tabs.size ||
            latestTabsSignature.element != nextSignature
    if (!needsRebuild) return
    latestTabsSignature.element = nextSignature
    holder.binding.tabLayout.removeAllTabs()
    tabs.forEach { tab ->
        holder.binding.tabLayout.addTab(
            holder.binding.tabLayout.newTab().setCustomView(
                createTabView(holder.binding.root.context, tab.title)
            )
        )
    }
}

private fun measurePageHeight(
    pager: ViewPager2,
    measuredPages: MutableSet<Int>,
    pageHeightByIndex: MutableMap<Int, Int>,
    moduleKey: HomePagerModuleKey,
    stablePagerHeight: Ref.IntRef,
    index: Int
) {
    // Removed first so that any early return below still lets a later postMeasure queue this index
    // again.
    measuredPages.remove(index)
    // Child 0 is taken to be the pager's internal RecyclerView. If it is not there, or the page at
    // index has no attached holder yet, nothing is measured.
    val recyclerView = pager.getChildAt(0) as? RecyclerView ?: return
    val pageHolder = recyclerView.findViewHolderForAdapterPosition(index) ?: return
    val view = pageHolder.itemView
    val widthSpec = View.MeasureSpec.makeMeasureSpec(pager.measuredWidth, View.MeasureSpec.EXACTLY)
    // Exact width with unspecified height measures the page's natural content height, whatever the
    // pager's current height is.
    val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    view.measure(widthSpec, heightSpec)
    val measuredHeight = view.measuredHeight
    // A height of 0 means the page has no measurable content yet, so nothing is stored or cached
    // and the pager keeps its height.
    if (measuredHeight > 0 && pager.layoutParams.height != measuredHeight) {
        pageHeightByIndex[index] = measuredHeight
        HomePagerUiStateCache.putPageHeight(moduleKey, index, measuredHeight)
        pager.layoutParams = pager.layoutParams.apply { height = measuredHeight }
        stablePagerHeight.element = measuredHeight
        HomePagerUiStateCache.putPagerHeight(moduleKey, measuredHeight)
        pager.requestLayout()
    } else if (measuredHeight > 0) {
        // Pager already has this height; still record it in the cache.
        stablePagerHeight.element = measuredHeight
        HomePagerUiStateCache.putPageHeight(moduleKey, index, measuredHeight)
        HomePagerUiStateCache.putPagerHeight(moduleKey, measuredHeight)
    }
}

private fun postMeasure(
    pager: ViewPager2,
    measuredPages: MutableSet<Int>,
    pageHeightByIndex: MutableMap<Int, Int>,
    moduleKey: HomePagerModuleKey,
    stablePagerHeight: Ref.IntRef,
    index: Int
) {
    // Set.add returns false when this index is already pending, so repeated requests within one
    // frame lead to a single measurement.
    if (!measuredPages.add(index)) return
    // Posting runs the measurement after the current layout pass, when the page's view holder is
    // more likely to be attached.
    pager.post {
        measurePageHeight(
            pager = pager,
            measuredPages = measuredPages,
            pageHeightByIndex = pageHeightByIndex,
            moduleKey = moduleKey,
            stablePagerHeight = stablePagerHeight,
            index = index
        )
    }
}

internal fun createItemsAdapter(lifecycleOwner: LifecycleOwner): AsyncListDifferDelegationAdapter<InstrumentsCategoryListItem> {
    return AsyncListDifferDelegationAdapter(
        InstrumentsCategoryListItem.diffCallback,
        createItemDelegate(lifecycleOwner)
    )
}

private fun computeItemsSignature(groups: List<List<InstrumentsCategoryListItem>>): Int {
    // Each page adds the hash of its ordered item ids, so a change to the ids or their order on
    // any page changes the result.
    return groups.fold(1) { acc, pageItems ->
        31 * acc + pageItems.map { it.itemId }.hashCode()
    }
}

private fun bindPages(
    pagerAdapter: RankingsPagerAdapter,
    holder: AdapterDelegateViewBindingViewHolder<RankingsHomeItem, HomeRankingsItemBinding>,
    selectedPageRestoredFromCache: Ref.ObjectRef<Int?>,
    latestPagesSignature: Ref.ObjectRef<Int?>,
    measuredPages: MutableSet<Int>,
    pageHeightByIndex: MutableMap<Int, Int>,
    stablePagerHeight: Ref.IntRef,
    moduleKey: HomePagerModuleKey,
    tabs: List<RankingsTabItem>,
    itemsByCategory: Map<String, List<InstrumentsCategoryListItem>>
) {
    // One page per tab, in tab order. A tab whose category is missing from the map still gets a
    // page, just an empty one.
    val pages = tabs.map { tab ->
        itemsByCategory[tab.category].orEmpty()
    }
    // With no tabs the adapter is cleared and the signature is left unchanged, so the next
    // non-empty data always resubmits.
    if (pages.isEmpty()) {
        pagerAdapter.updatePages(emptyList())
        holder.binding.pager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        return
    }
    // A selection restored from the cache comes before the live value, then 0. The result is
    // clamped to the pages that exist, for example a requested 5 with 3 pages becomes 2.
    val requestedIndex = selectedPageRestoredFromCache.element ?: holder.item.selectedTabIndex.value ?: 0
    val selectedIndex = requestedIndex.coerceIn(0, pages.size - 1)
    // Pages are re-submitted only when the selection or the page contents change.
    val pagesSignature = selectedIndex * 31 + computeItemsSignature(pages)
    if (latestPagesSignature.element != pagesSignature) {
        latestPagesSignature.element = pagesSignature
        // Only pages that updatePages reports as changed lose their stored heights, because their
        // content and so their height may differ. The pending-measurement set is cleared so those
        // pages can be queued again.
        val changedPages = pagerAdapter.updatePages(pages)
        if (changedPages.isNotEmpty()) {
            changedPages.forEach { index ->
                pageHeightByIndex.remove(index)
                HomePagerUiStateCache.removePageHeight(moduleKey, index)
            }
            measuredPages.clear()
        }
        val lastIndex = pages.lastIndex
        // Heights are dropped for indices past the new last page, for example indices 3 and 4 when
        // the page count falls from 5 to 3. This stops a stale height from being used if those
        // indices come back.
        pageHeightByIndex.keys.filter { it > lastIndex }.toList().forEach { index ->
            pageHeightByIndex.remove(index)
            HomePagerUiStateCache.removePageHeight(moduleKey, index)
        }
        // With more than one page, one neighbour on each side is kept built, so changing page does
        // not start from an unbuilt view.
        holder.binding.pager.offscreenPageLimit =
            if (pagerAdapter.itemCount > 1) 1 else ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        // A height of 0 or below means wrap or match sizing. In that case the last known fixed
        // height is put back to avoid a jump while the new pages lay out.
        if (stablePagerHeight.element > 0 && holder.binding.pager.layoutParams.height <= 0) {
            holder.binding.pager.layoutParams =
                holder.binding.pager.layoutParams.apply { height = stablePagerHeight.element }
            holder.binding.pager.requestLayout()
        }
        if ((holder.item.selectedTabIndex.value ?: 0) != selectedIndex) {
            holder.item.selectedTabIndex.value = selectedIndex
        }
        // The cached selection is used only once. After this, the live value and user input decide
        // the selection.
        selectedPageRestoredFromCache.element = null
        // Changing page here uses no animation so a rebind does not visibly scroll the pager.
        if (selectedIndex in 0 until pagerAdapter.itemCount && holder.binding.pager.currentItem != selectedIndex) {
            holder.binding.pager.setCurrentItem(selectedIndex, false)
        }
        if (selectedIndex in 0 until pagerAdapter.itemCount) {
            HomePagerUiStateCache.putSelectedTabIndex(moduleKey, selectedIndex)
        }
        if (pagerAdapter.itemCount > 0) {
            // Uses the pager's actual current item, not selectedIndex, so the height matches the
            // page that is on screen.
            applyPageHeight(
                holder.binding.pager,
                pageHeightByIndex,
                stablePagerHeight,
                moduleKey,
                measuredPages,
                holder.binding.pager.currentItem
            )
        }
        updateTabStyles(holder, selectedIndex)
        return
    }
    // The data is unchanged, but the current page's height is applied again in case it was
    // measured or cleared after the last submit.
    if (pagerAdapter.itemCount > 0) {
        applyPageHeight(
            holder.binding.pager,
            pageHeightByIndex,
            stablePagerHeight,
            moduleKey,
            measuredPages,
            holder.binding.pager.currentItem
        )
    }
}

private fun applyRankingsData(
    holder: AdapterDelegateViewBindingViewHolder<RankingsHomeItem, HomeRankingsItemBinding>,
    latestTabsSignature: Ref.ObjectRef<Int?>,
    pagerAdapter: RankingsPagerAdapter,
    latestPagesSignature: Ref.ObjectRef<Int?>,
    selectedPageRestoredFromCache: Ref.ObjectRef<Int?>,
    measuredPages: MutableSet<Int>,
    pageHeightByIndex: MutableMap<Int, Int>,
    stablePagerHeight: Ref.IntRef,
    moduleKey: HomePagerModuleKey
) {
    // Null LiveData values count as empty, so tabs are cleared and the pager is emptied instead of
    // the call failing.
    val tabs = holder.item.tabs.value ?: emptyList()
    rebuildTabs(latestTabsSignature, holder, tabs)
    bindPages(
        pagerAdapter,
        holder,
        selectedPageRestoredFromCache,
        latestPagesSignature,
        measuredPages,
        pageHeightByIndex,
        stablePagerHeight,
        moduleKey,
        tabs,
        holder.item.tabItems.value ?: emptyMap()
    )
}

fun createRankingsDelegate(
    lifecycleOwner: LifecycleOwner,
    application: CosmosApplication,
    openCategoryDetails: (OpenCategoryDetails) -> Unit
): AdapterDelegate<List<HomeItem>> = adapterDelegateViewBinding<RankingsHomeItem, HomeItem, HomeRankingsItemBinding>(
    { layoutInflater, parent ->
        HomeRankingsItemBinding.inflate(layoutInflater, parent, false)
    }
) {
    // The block below runs once per view holder. The variables that follow live as long as that
    // holder, across its binds.
    val moduleKey = HomePagerModuleKey.RANKINGS
    var pagerAdapter: RankingsPagerAdapter? = null
    val latestTabsSignature = Ref.ObjectRef<Int?>()
    val latestPagesSignature = Ref.ObjectRef<Int?>()
    val selectedPageRestoredFromCache = Ref.ObjectRef<Int?>()
    val measuredPages = mutableSetOf<Int>()
    val pageHeightByIndex = mutableMapOf<Int, Int>()
    val stablePagerHeight = Ref.IntRef()
    // Set while the code itself selects tabs. onTabSelected then only restyles and does not write
    // the selection or move the pager.
    var isProgrammaticTabSelection = false
    var isDataObserversBound = false
    var isDataReloadScheduled = false
    // Combines emissions from both LiveData observers into one posted applyRankingsData. If tabs
    // and tabItems both change in the same frame, the data is applied once, after both have
    // updated.
    val scheduleDataReload = fun(adapter: RankingsPagerAdapter) {
        if (isDataReloadScheduled) return
        isDataReloadScheduled = true
        binding.root.post {
            isDataReloadScheduled = false
            applyRankingsData(
                holder = this,
                latestTabsSignature = latestTabsSignature,
                pagerAdapter = adapter,
                latestPagesSignature = latestPagesSignature,
                selectedPageRestoredFromCache = selectedPageRestoredFromCache,
                measuredPages = measuredPages,
                pageHeightByIndex = pageHeightByIndex,
                stablePagerHeight = stablePagerHeight,
                moduleKey = moduleKey
            )
        }
    }

    bind {
        // Restores cached UI state before the data is applied, so bindPages sees the restored
        // index and the pager starts at its last known height.
        val initialSnapshot = HomePagerUiStateCache.getSnapshot(moduleKey)
        if (initialSnapshot != null) {
            val restoredIndex = initialSnapshot.selectedTabIndex
            if (restoredIndex != null) {
                selectedPageRestoredFromCache.element = restoredIndex
                item.selectedTabIndex.value = restoredIndex
            }
            if (initialSnapshot.pagerHeight > 0) {
                binding.pager.layoutParams = binding.pager.layoutParams.apply { height = initialSnapshot.pagerHeight }
                stablePagerHeight.element = initialSnapshot.pagerHeight
            }
            // Cached page heights are copied only into an empty map, so heights this holder
            // already measured are not overwritten on a rebind.
            if (pageHeightByIndex.isEmpty() && initialSnapshot.pageHeightByIndex.isNotEmpty()) {
                pageHeightByIndex.putAll(initialSnapshot.pageHeightByIndex)
            }
        }
        binding.lifecycleOwner = lifecycleOwner
        binding.titleText.text = application.localizationManager.getText(item.titleResId)

        // The pager adapter is made once per holder and reused on later binds. Its click callback
        // reads the selection at click time, so it opens the tab that is currently selected.
        val localPagerAdapter = pagerAdapter ?: RankingsPagerAdapter(application, lifecycleOwner) {
            openCategoryDetails(
                OpenCategoryDetails(
                    CategoryDetailPageType.RANKINGS,
                    item.selectedTabIndex.value ?: 0
                )
            )
        }.also { adapter ->
            pagerAdapter = adapter
            binding.pager.adapter = adapter
        }

        // Listeners from earlier binds are removed first. Otherwise each bind would add another
        // listener and every tab tap would be handled several times.
        binding.tabLayout.clearOnTabSelectedListeners()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) = Unit

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.position
                if (isProgrammaticTabSelection) {
                    updateTabStyles(this@adapterDelegateViewBinding, position)
                    return
                }
                selectedPageRestoredFromCache.element = null
                item.selectedTabIndex.value = position
                HomePagerUiStateCache.putSelectedTabIndex(moduleKey, position)
                updateTabStyles(this@adapterDelegateViewBinding, position)
                if (binding.pager.currentItem != position) {
                    // Smooth scrolling is used only for neighbouring pages, so going from 0 to 1
                    // animates while going from 0 to 3 jumps.
                    val pageDelta = abs(binding.pager.currentItem - position)
                    val shouldSmoothScroll = pageDelta <= 1
                    logDebug(
                        "momo Rankings tab setCurrentItem from=${binding.pager.currentItem} to=$position smoothScroll=$shouldSmoothScroll"
                    )
                    binding.pager.setCurrentItem(position, shouldSmoothScroll)
                }
            }
        })

        // The previous page callback is kept in the VM view tag so that a rebind can unregister it
        // rather than stack callbacks.
        val previousPageCallback = binding.pager.getTag(R.id.VM) as? ViewPager2.OnPageChangeCallback
        if (previousPageCallback != null) {
            binding.pager.unregisterOnPageChangeCallback(previousPageCallback)
        }
        val pageCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectedPageRestoredFromCache.element = null
                item.selectedTabIndex.value = position
                HomePagerUiStateCache.putSelectedTabIndex(moduleKey, position)
                if (binding.tabLayout.selectedTabPosition != position) {
                    // The previous guard value is saved and put back instead of being set to
                    // false, so this does not clear the guard that bind holds during its own
                    // programmatic selection.
                    val previous = isProgrammaticTabSelection
                    isProgrammaticTabSelection = true
                    binding.tabLayout.getTabAt(position)?.select()
                    isProgrammaticTabSelection = previous
                }
                updateTabStyles(this@adapterDelegateViewBinding, position)
                // Every page the user lands on is queued for measurement, so the pager height
                // follows the page that is now shown.
                postMeasure(
                    pager = binding.pager,
                    measuredPages = measuredPages,
                    pageHeightByIndex = pageHeightByIndex,
                    moduleKey = moduleKey,
                    stablePagerHeight = stablePagerHeight,
                    index = position
                )
            }
        }
        binding.pager.registerOnPageChangeCallback(pageCallback)
        binding.pager.setTag(R.id.VM, pageCallback)

        /*
         * TabLayout#getTabAt(...).select() triggers onTabSelected synchronously.
         * This guard keeps the listener from moving the pager while tabs are selected here.
         */
        isProgrammaticTabSelection = true
        // Applied directly here rather than through scheduleDataReload, so the tabs and pages are
        // in place before the tab selection below.
        applyRankingsData(
            holder = this,
            latestTabsSignature = latestTabsSignature,
            pagerAdapter = localPagerAdapter,
            latestPagesSignature = latestPagesSignature,
            selectedPageRestoredFromCache = selectedPageRestoredFromCache,
            measuredPages = measuredPages,
            pageHeightByIndex = pageHeightByIndex,
            stablePagerHeight = stablePagerHeight,
            moduleKey = moduleKey
        )

        // Reads the selection after applyRankingsData, which may have clamped it to the pages that
        // exist.
        val initialPage = item.selectedTabIndex.value ?: 0
        if (initialPage in 0 until binding.tabLayout.tabCount) {
            binding.tabLayout.getTabAt(initialPage)?.select()
        }
        updateTabStyles(this, initialPage)
        isProgrammaticTabSelection = false

        // If the pager has not been laid out yet, the height is applied after the next layout. The
        // listener removes itself so this happens only once.
        if (!binding.pager.isLaidOut || binding.pager.isLayoutRequested) {
            binding.pager.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    val initialIndex = binding.pager.currentItem
                    // The height is applied only when the pager has no fixed height or no height
                    // is known for the current page. A page with a recorded height has already
                    // been sized by bindPages.
                    if (binding.pager.layoutParams.height <= 0 || !pageHeightByIndex.containsKey(initialIndex)) {
                        applyPageHeight(
                            pager = binding.pager,
                            pageHeightByIndex = pageHeightByIndex,
                            stablePagerHeight = stablePagerHeight,
                            moduleKey = moduleKey,
                            measuredPages = measuredPages,
                            index = initialIndex
                        )
                    }
                }
            })
        } else {
            val initialIndex = binding.pager.currentItem
            if (binding.pager.layoutParams.height <= 0 || !pageHeightByIndex.containsKey(initialIndex)) {
                applyPageHeight(
                    pager = binding.pager,
                    pageHeightByIndex = pageHeightByIndex,
                    stablePagerHeight = stablePagerHeight,
                    moduleKey = moduleKey,
                    measuredPages = measuredPages,
                    index = initialIndex
                )
            }
        }

        // Observers are registered only on the first bind of this holder. They call
        // scheduleDataReload with the adapter that existed at that moment.
        if (!isDataObserversBound) {
            val pagerAdapterForObservers = localPagerAdapter
            item.tabs.observe(lifecycleOwner) { scheduleDataReload(pagerAdapterForObservers) }
            item.tabItems.observe(lifecycleOwner) { scheduleDataReload(pagerAdapterForObservers) }
            isDataObserversBound = true
        }
    }
}

/**
 * Builds the row delegate used by each page's list. Every row value comes from the item's LiveData
 * observed with lifecycleOwner, not from a one-time read.
 */
private fun createItemDelegate(lifecycleOwner: LifecycleOwner): AdapterDelegate<List<InstrumentsCategoryListItem>> =
    adapterDelegateViewBinding<InstrumentsCategoryListItem, InstrumentsCategoryListItem, HomeInstrumentsCategoryListItemBinding>(
        { layoutInflater, parent ->
            HomeInstrumentsCategoryListItemBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        }
    ) {
        bind {
            binding.item = item
            // The whole row is clickable and hands the click to the item.
            binding.rowContainer.setOnClickListener { item.onClick() }

            item.iconUrl.observe(lifecycleOwner) { iconUrl ->
                binding.arrowIcon.loadImage(iconUrl)
            }

            // combine emits only after both the chart URL and the direction have produced a value,
            // and emits again when either one changes. The chart is then drawn using the color for
            // the current direction.
            item.chartImageUrl.asFlow().combine(item.diff.asFlow()) { chartUrl, diff ->
                chartUrl to diff
            }.asLiveData().observe(lifecycleOwner) { (chartUrl, diff) ->
                val chartColorAttr = getDirectionColorAttr(diff)
                loadBitmapWithFallback(
                    binding.trendIcon,
                    chartUrl,
                    item.chartPlaceholder,
                    chartColorAttr
                )
            }

            // titleText gets its color from the price direction and its text from diffText below.
            item.diff.observe(lifecycleOwner) { direction: PriceChangeDirection ->
                binding.titleText.setPriceChangeColor(direction)
            }

            item.price.observe(lifecycleOwner) { price ->
                binding.subtitleText.text = price
            }
            item.diffText.observe(lifecycleOwner) { diffText ->
                binding.titleText.text = diffText.resolve()
            }

            // The tag views are handed to bindInstrumentTags together with the item's tags to be
            // filled in.
            bindInstrumentTags(
                binding.changeIcon,
                binding.detailContainer,
                binding.priceText,
                binding.changeText,
                item.tags
            )
        }
    }
