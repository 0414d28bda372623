/*
 * Swaps in the onboarding view model and one OnboardingBetListAdapter with stable IDs, created
 * once per fragment and returned by every getGridAdapter call.
 */
package ua.gartevan.cosmos.ui.unauthorized.onboarding.bet

import org.koin.android.viewmodel.ext.android.viewModel
import ua.gartevan.cosmos.ui.bet.positions.PositionsListFragment
import ua.gartevan.cosmos.ui.bet.adapter.BetListAdapter

class OnboardingPositionsListFragment : PositionsListFragment() {
    override val viewModel by viewModel<OnboardingPositionsListViewModel>()
    private val onboardingAdapter = OnboardingBetListAdapter().apply {
        setHasStableIds(true)
    }

    override fun getGridAdapter(): BetListAdapter = onboardingAdapter
}
