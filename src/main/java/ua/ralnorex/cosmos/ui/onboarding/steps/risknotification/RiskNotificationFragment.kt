/*
 * Shows the risk notification onboarding step and connects it to its view model. The view model is
 * bound to the layout. Its navigation events pop back to the onboarding start, and its
 * request-in-progress flag drives the loading mask on the loading button. Both observers are tied
 * to viewLifecycleOwner, so they stop when the view is destroyed.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.risknotification

import android.os.Bundle
import com.ralmetro.android.R
import com.ralmetro.android.databinding.OnboardingRiskNotificationBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.ui.onboarding.popFragmentToOnboardingStart
import ua.ralnorex.cosmos.ui.onboarding.view.BaseOnboardingFragment
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.utils.enableLayoutTransitions

class RiskNotificationFragment :
    BaseOnboardingFragment<OnboardingRiskNotificationBinding, RiskNotificationViewModel>(R.layout.onboarding_risk_notification) {

    private val viewModel by viewModel<RiskNotificationViewModel>()

    override fun onBindingCreated(
        binding: OnboardingRiskNotificationBinding,
        savedInstanceState: Bundle?
    ) {
        binding.viewModel = viewModel
        binding.contentLayout.enableLayoutTransitions()

        // Any navigation event pops to the onboarding start, whatever the event carries.
        viewModel.navigationEvent.observe(viewLifecycleOwner, ::handleNavigation)
        viewModel.requestInProgress.observe(viewLifecycleOwner) { bindLoading(binding, it) }
    }

    /**
     * Hands the base class the same Koin-provided instance that the layout binds to.
     */
    override fun createViewModel() = viewModel

    private fun handleNavigation(event: Event<Unit>) {
        popFragmentToOnboardingStart()
    }

    /**
     * The loading mask covers the loading button while enable is true.
     */
    private fun bindLoading(binding: OnboardingRiskNotificationBinding, enable: Boolean) {
        maskLoadingHelper.setLoading(enable, binding.loadingButton)
    }
}
