/*
 * One-shot layout listener that syncs the pager height for the current page. On its first callback
 * it detaches itself and reads the pager's current item. It skips the sync when the pager already
 * has a positive fixed height and pagerHeights holds an entry for that page. Otherwise it calls
 * syncPagerHeight with the same shared map, key and heightTabs that the page callback uses.
 */
package ua.ralnorex.cosmos.ui.home.providers

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ralmetro.android.databinding.HomeCategoryTabsItemBinding
import ua.ralnorex.cosmos.ui.home.items.HomeItem
import ua.gartevan.cosmos.utils.logDebug

private class TabsPagerLayoutChangeListener(
    private val holder: AdapterDelegateViewBindingViewHolder<HomeCategoryTabsItemBinding, HomeItem>,
    private val pagerHeights: MutableMap<Int, Int>,
    private val key: HomePagerModuleKey,
    private val heightTabs: Set<Int>,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Detaching first makes the listener run once, even if the height sync below causes
        // another layout pass.
        v.removeOnLayoutChangeListener(this@TabsPagerLayoutChangeListener)
        logDebug(holder, "momo CategoryTabs doOnLayout current=${holder.binding.viewPager.currentItem}")
        val position = holder.binding.viewPager.currentItem
        // For example, with the pager at page 2, a layout height of 480 and an entry for 2 in
        // pagerHeights, nothing is done. A height of 0 or wrap content, or no entry for 2, leads
        // to a sync.
        if (holder.binding.viewPager.layoutParams.height > 0 && pagerHeights.containsKey(position)) {
            return
        }
        syncPagerHeight(
            holder.binding.viewPager,
            pagerHeights,
            key,
            heightTabs,
            position,
        )
    }
}
