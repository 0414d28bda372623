/*
 * Keeps the tab strip and other shared state in step when the pager settles on a page. On each
 * selection it clears the shared pendingTab and records the index on the item and in
 * HomePagerUiStateCache. It then selects the matching tab with programmaticSelect raised, so
 * CategoryTabSelectedListener only restyles. Finally it hides that tab's badge, restyles the tabs,
 * syncs the pager height and scrolls the tab into view.
 */
package ua.ralnorex.cosmos.ui.home.providers

import androidx.viewpager2.widget.ViewPager2
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ralmetro.android.databinding.HomeCategoryTabsItemBinding
import ua.ralnorex.cosmos.ui.home.items.CategoryTabsHomeItem
import ua.ralnorex.cosmos.ui.home.items.HomeItem
import ua.gartevan.cosmos.utils.logDebug
import kotlin.jvm.internal.Ref

private class CategoryPageChangeCallback(
    private val pendingTab: Ref.ObjectRef<MarketDescription?>,
    private val holder: AdapterDelegateViewBindingViewHolder<HomeCategoryTabsItemBinding, HomeItem>,
    private val key: HomePagerModuleKey,
    private val programmaticSelect: Ref.BooleanRef,
    private val badgeTabs: Set<Int>,
    private val pagerHeights: MutableMap<Int, Int>,
    private val heightTabs: Set<Int>,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        logDebug(this, "momo CategoryTabs onPageSelected position=$position")
        pendingTab.element = null

        (holder.item as CategoryTabsHomeItem).selectedTabIndex.update(position)
        HomePagerUiStateCache.putSelectedTabIndex(key, position)

        // The tab is selected only when it differs from the page, so a selection that started from
        // a tap does not dispatch again.
        if (holder.binding.tabLayout.selectedTabPosition != position) {
            // The earlier flag value is restored rather than reset to false, so an outer
            // programmatic selection still sees its flag raised.
            val wasProgrammatic = programmaticSelect.element
            programmaticSelect.element = true
            holder.binding.tabLayout.getTabAt(position)?.select()
            programmaticSelect.element = wasProgrammatic
        }

        hideTabDotBadgeAt(holder, badgeTabs, position)
        updateTabSelectionStyles(holder, position)
        syncPagerHeight(holder.binding.viewPager, pagerHeights, key, heightTabs, position)
        scrollTabIntoView(holder, position)
    }
}
