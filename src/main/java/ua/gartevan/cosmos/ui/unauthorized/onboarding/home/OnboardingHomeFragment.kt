/*
 * Shows a static copy of the home screen for onboarding, reusing the OldHomeFragment layout and
 * setup flow. The base class drives setup and calls the overridden hooks. Both banner hooks do
 * nothing. buildTabs turns the tab list from OnboardingHomeViewModel into pages, and only the
 * popular tab gets real content.
 */
package ua.gartevan.cosmos.ui.unauthorized.onboarding.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import com.google.android.material.tabs.TabLayout
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentHomeOldBinding
import org.koin.android.viewmodel.ext.android.getViewModel
import ua.gartevan.cosmos.ui.general.adapter.SimpleTabItem
import ua.gartevan.cosmos.ui.home.HomeTabItem
import ua.gartevan.cosmos.ui.home.OldHomeFragment
import ua.gartevan.cosmos.utils.disableTouchRecursively

class OnboardingHomeFragment : OldHomeFragment() {

    override val viewModel: OnboardingHomeViewModel
        get() = getViewModel()

    override fun setupBannerView() {
        // Not shown on the onboarding screen
    }

    override fun setupBonusesBanner() {
        // Not shown on the onboarding screen
    }

    override fun buildTabs(tabItems: List<HomeTabItem>) {
        val simpleTabItems = tabItems.map { tab ->
            val itemFragment = when (tab.type) {
                // Only the popular tab gets a list, and every other type gets an empty Fragment.
                // With the view model's three tabs, favorites and custom therefore show blank
                // pages.
                TradingInstrumentsTypeEnum.POPULAR -> OnboardingInstrumentListFragment()
                else -> Fragment()
            }
            SimpleTabItem(itemFragment, tab.title, tab.categoryPath)
        }

        binding.tabLayout.tabMode = TabLayout.MODE_FIXED
        tabAdapter.replaceItems(simpleTabItems)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.disableTouchRecursively()
        // Shows a fixed string resource in place of a real balance. It is set after
        // super.onViewCreated, so it is applied after the base class setup.
        binding.toolbar.setBalance(getString(R.string.onboarding_balance))
    }
}
