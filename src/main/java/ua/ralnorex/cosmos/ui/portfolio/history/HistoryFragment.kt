/*
 * Hosts the history screen as a pager with a trades tab and an orders tab, and keeps a tab
 * switcher in sync with it. One page and one switcher title are made for each HistoryScreen entry,
 * in enum order, so a pager position, a switcher index and an enum ordinal all stand for the same
 * screen. Tapping a tab moves the pager and sends an analytics event, and swiping the pager only
 * updates the switcher. The fragment also handles the navigation action that opens trade details
 * and passes every other action to its base class.
 */
package ua.ralnorex.cosmos.ui.portfolio.history

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentHistoryBinding
import ua.ralnorex.cosmos.base.PagerFragment
import ua.ralnorex.cosmos.common.graph.nav.params.HistoryTradeDetailsParams
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.OpenHistoryTradeDetails
import ua.ralnorex.cosmos.core.navigation.RootTabFragment
import ua.ralnorex.cosmos.ui.portfolio.PortfolioFragmentDirections
import ua.ralnorex.cosmos.ui.portfolio.history.order.presentation.HistoryOrderFragment
import ua.ralnorex.cosmos.ui.portfolio.history.trade.HistoryTradeFragment
import ua.ralnorex.cosmos.ui.utils.tryNavigate
import ua.gartevan.cosmos.ui.general.adapter.FixSimpleTabAdapter
import ua.gartevan.cosmos.ui.general.adapter.FixSimpleTabItem

class HistoryFragment : PagerFragment<FragmentHistoryBinding>(), RootTabFragment {

    override val layoutId: Int get() {
        return R.layout.fragment_history
    }

    override fun onBindingCreated(binding: FragmentHistoryBinding, savedInstanceState: Bundle?) {
        // Pages are child fragments tied to the view lifecycle, so they are recreated together
        // with the fragment's view.
        binding.viewPager.adapter = FixSimpleTabAdapter(
            fragmentManager = childFragmentManager,
            lifecycle = viewLifecycleOwner.lifecycle,
            data = createTabItems(),
        )
        // Only taps on the switcher are tracked; a page change made by swiping reaches the
        // switcher through the callback below and sends no event.
        binding.tabSwitcher.setTabs(HistoryScreen.entries.map { localizationManager.getText(it.titleResId) }) { position ->
            binding.viewPager.currentItem = position
            trackTabSelected(position)
        }
        // Keeps the switcher in step when the user swipes between pages instead of tapping a tab.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.tabSwitcher.selectTab(position)
            }
        })
    }

    /**
     * Trade details open through the portfolio graph with the action's model; any other action
     * falls back to the base handler.
     */
    override fun handle(action: NavAction): NavResult {
        return when (action) {
            is OpenHistoryTradeDetails -> findNavController().tryNavigate(
                PortfolioFragmentDirections.actionToHistoryTradeDetails(
                    HistoryTradeDetailsParams(model = action.model)
                )
            )

            else -> super.handle(action)
        }
    }

    /**
     * Each tab gets a factory instead of an instance, so the adapter can create the fragment when
     * it is needed; the screen's name serves as its tag.
     */
    private fun createTabItems(): List<FixSimpleTabItem> {
        return HistoryScreen.entries.map { screen ->
            val createFragment = when (screen) {
                HistoryScreen.TRADES -> ::createTradeTab
                HistoryScreen.ORDERS -> ::createOrderTab
            }
            FixSimpleTabItem(
                title = localizationManager.getText(screen.titleResId),
                tag = screen.toString(),
                fragmentCreator = createFragment,
            )
        }
    }

    private fun createTradeTab(): Fragment {
        return HistoryTradeFragment()
    }

    private fun createOrderTab(): Fragment {
        return HistoryOrderFragment()
    }

    private fun trackTabSelected(selectedIndex: Int) {
        // Assumes a switcher position equals the enum ordinal; first throws if no entry has that
        // ordinal.
        val screen = HistoryScreen.entries.first { it.ordinal == selectedIndex }
        val event = HistoryTabClickedEvent(screen)
        baseAnalyticsManager.trackEvent(event)
    }
}
