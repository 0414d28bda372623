/*
 * Tab adapter for the instrument details pager, whose first tab can be switched to a different
 * fragment at runtime. While tradingViewEnabled is on, position 0 reports items.size as its id
 * instead of the base adapter's id, and containsItem accepts that same id. A changed id tells the
 * pager that the first tab is a different item.
 */
package ua.gartevan.cosmos.ui.instrument.details

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import ua.gartevan.cosmos.ui.general.adapter.SimpleTabAdapter
import ua.gartevan.cosmos.ui.general.adapter.SimpleTabItem

@StabilityInferred(parameters = 0)
class InstrumentDetailsTabAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    isTradingViewEnabled: Boolean,
    data: List<SimpleTabItem>
) : SimpleTabAdapter(fragmentManager, lifecycle, data) {
    private var tradingViewEnabled: Boolean = isTradingViewEnabled

    companion object

    /**
     * The new fragment is created by reflection through newInstance, so the class needs a public
     * constructor with no arguments. The flag is updated in the same call so that the ids stay
     * consistent with the fragment.
     */
    fun replaceFirstFragment(isTradingViewEnabled: Boolean, fragment: Class<out Fragment?>) {
        tradingViewEnabled = isTradingViewEnabled
        items[0] = items[0].copy(fragment = fragment.newInstance())
    }

    // With TradingView enabled the first tab uses an id outside the regular position range
    override fun containsItem(itemId: Long): Boolean {
        // Example: with three tabs, the first tab's id is 3, and this check accepts it only while
        // the flag is on.
        if (tradingViewEnabled && itemId == items.size.toLong()) {
            return true
        }
        return super.containsItem(itemId)
    }

    override fun getItemId(position: Int): Long {
        if (position == 0 && tradingViewEnabled) {
            return items.size.toLong()
        }

        return super.getItemId(position)
    }
}
