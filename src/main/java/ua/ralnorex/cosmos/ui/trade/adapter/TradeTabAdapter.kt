/*
 * Feeds ViewPager2 pages by delegating page count, ids, containment and fragment creation to
 * TradeFragment through a weak reference. Once that fragment is collected, the count drops to
 * zero, ids and containment revert to base defaults, and createFragment returns a blank Fragment.
 */
package ua.ralnorex.cosmos.ui.trade.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.lang.ref.WeakReference
import ua.ralnorex.cosmos.ui.trade.TradeFragment

class TradeTabAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    fragment: TradeFragment,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * No strong reference to TradeFragment is held, so every override must handle get() returning
     * null.
     */
    private val fragmentRef = WeakReference(fragment)

    /**
     * Returns an empty Fragment when TradeFragment is gone, since createFragment must not return
     * null.
     */
    override fun createFragment(position: Int): Fragment =
        fragmentRef.get()?.createFragmentAt(position) ?: Fragment()

    override fun getItemCount(): Int =
        fragmentRef.get()?.tabCount ?: 0

    override fun getItemId(position: Int): Long =
        fragmentRef.get()?.getTabItemId(position) ?: super.getItemId(position)

    override fun containsItem(itemId: Long): Boolean =
        fragmentRef.get()?.hasTabWithId(itemId) ?: super.containsItem(itemId)
}
