/*
 * Drives ViewPager2 pages from viewModel.tabItems, taking page count, stable ids, containment and
 * fragments from that list. Both lateinit fields must be assigned before any override runs, or
 * access throws UninitializedPropertyAccessException. While the list is null, ids and containment
 * fall back to FragmentStateAdapter's position-based defaults.
 */
package ua.ralnorex.cosmos.ui.trade.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ua.ralnorex.cosmos.ui.trade.InstrumentsTabItem
import ua.ralnorex.cosmos.ui.trade.TradeViewModel

class SafeFragmentStateAdapter protected constructor() : FragmentStateAdapter(null as Fragment?) {

    private lateinit var viewModel: TradeViewModel
    private lateinit var fragmentFactory: (String) -> Fragment

    /**
     * Matching on tab ids lets the base adapter keep saved pages whose tab still exists after tabs
     * move or are removed.
     */
    override fun containsItem(itemId: Long): Boolean {
        val tabs = viewModel.tabItems.value ?: return super.containsItem(itemId)
        return tabs.any { it.id == itemId }
    }

    /**
     * A null list passes an empty path to the factory, but an out-of-range position on a non-null
     * list throws from get.
     */
    override fun createFragment(position: Int): Fragment {
        val tabs = viewModel.tabItems.value
        val path = tabs?.get(position)?.categoryPath ?: ""
        return fragmentFactory(path)
    }

    override fun getItemCount(): Int = viewModel.tabItems.value?.size ?: 0

    /**
     * getOrNull makes an out-of-range position fall back to the default position-based id.
     */
    override fun getItemId(position: Int): Long {
        val tabs = viewModel.tabItems.value ?: return super.getItemId(position)
        return tabs.getOrNull(position)?.id ?: super.getItemId(position)
    }
}
