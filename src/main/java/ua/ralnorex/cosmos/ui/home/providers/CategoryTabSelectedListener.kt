/*
 * Handles tab selections in the category tab strip. When programmaticSelect is raised, it only
 * restyles. Otherwise it clears pendingTab, stores the index on the item and in the cache, hides
 * the badge and restyles the tabs. It then moves the pager and scrolls the tab into view.
 */
package ua.ralnorex.cosmos.ui.home.providers

import com.google.android.material.tabs.TabLayout
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ralmetro.android.databinding.HomeCategoryTabsItemBinding
import ua.ralnorex.cosmos.ui.home.items.CategoryTabsHomeItem
import ua.ralnorex.cosmos.ui.home.items.HomeItem
import ua.gartevan.cosmos.utils.logDebug
import kotlin.jvm.internal.Ref

private class CategoryTabSelectedListener(
    private val programmaticSelect: Ref.BooleanRef,
    private val pendingTab: Ref.ObjectRef<MarketDescription?>,
    private val holder: AdapterDelegateViewBindingViewHolder<HomeCategoryTabsItemBinding, HomeItem>,
    private val key: HomePagerModuleKey,
    private val badgeTabs: Set<Int>,
) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab) {}

    override fun onTabSelected(tab: TabLayout.Tab) {
        logDebug(this, "momo CategoryTabs onTabSelected position=${tab.position}")
        // The flag is raised by CategoryPageChangeCallback while it selects a tab to match a page,
        // so returning here keeps that selection from driving the pager again.
        if (programmaticSelect.element) {
            updateTabSelectionStyles(holder, tab.position)
            return
        }

        pendingTab.element = null

        (holder.item as CategoryTabsHomeItem).selectedTabIndex.update(tab.position)
        HomePagerUiStateCache.putSelectedTabIndex(key, tab.position)
        hideTabDotBadgeAt(holder, badgeTabs, tab.position)
        updateTabSelectionStyles(holder, tab.position)

        // A tab that already matches the current page does not trigger setCurrentItem, so the
        // pager fires no extra page change.
        if (holder.binding.viewPager.currentItem != tab.position) {
            val jump = kotlin.math.abs(holder.binding.viewPager.currentItem - tab.position)
            // Only neighbouring pages animate: moving from page 2 to 3 gives a jump of 1 and
            // scrolls smoothly, while moving from 0 to 4 gives a jump of 4 and switches directly.
            val smoothScroll = jump <= 1
            logDebug(
                this,
                "momo CategoryTabs tab setCurrentItem from=${holder.binding.viewPager.currentItem} " +
                    "to=${tab.position} smoothScroll=$smoothScroll",
            )
            holder.binding.viewPager.setCurrentItem(tab.position, smoothScroll)
        }

        scrollTabIntoView(holder, tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}
}
