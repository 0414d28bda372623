/*
 * Hosts the onboarding pager. Page swipes go to OnboardingViewModel, whose position, tab, title
 * and finish streams drive the dots indicator, a touch-disabled bottom navigation bar and the
 * texts. The skip button and the finish event both lead to navigation to registration, with a
 * fallback destination when that route is rejected.
 */
package ua.gartevan.cosmos.ui.unauthorized.onboarding

import android.os.Bundle
import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentOnboardingBinding
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.ui.utils.navigateToId
import ua.gartevan.cosmos.core.BaseBindingFragment
import ua.gartevan.cosmos.core.livedata.EventObserver
import ua.gartevan.cosmos.utils.disableTouchRecursively
import ua.gartevan.cosmos.utils.alwaysFalse

class OnboardingFragment : BaseBindingFragment<FragmentOnboardingBinding>() {

    override fun getLayoutId(): Int = R.layout.Q5

    private val viewModel: OnboardingViewModel by viewModel()

    private val localizationManager: LocalizationManager by inject()

    /**
     * Registered in onViewCreated and removed in onDestroyView, matching the pager's tie to the
     * view's lifetime.
     */
    private val viewPagerCallback = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            viewModel.selectPage(position)
        }

    }

    /**
     * Picks R.id.YD when the app properties hold a non-empty external_registration.url, otherwise
     * R.id.j0, including when the context is absent or not a CosmosApplication.
     */
    private val registrationDestination: Int
        get() {
            val externalRegistrationUrl = (context?.applicationContext as? CosmosApplication)
                ?.properties
                ?.getProperty("external_registration.url")

            return if (externalRegistrationUrl.isNullOrEmpty()) {
                R.id.j0
            } else {
                R.id.YD
            }
        }

    override fun onDestroyView() {
        binding.viewPager.unregisterOnPageChangeCallback(viewPagerCallback)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.subtitle = localizationManager.getText(R.string.DO)
        binding.viewPager.adapter = OnboardingViewPagerAdapter(this, viewModel.pages)
        binding.viewPager.registerOnPageChangeCallback(viewPagerCallback)
        // The bar only mirrors tabId from the view model, so users cannot tap it.
        binding.bottomNavigationLayout.bottomNavigationView.disableTouchRecursively()
        binding.contentView.onSkipButtonClick = { viewModel.requestFinish() }

        viewModel.position.observe(viewLifecycleOwner, Observer { position ->
            binding.viewPagerIndicator.doOnPreDraw {
                binding.viewPagerIndicator.updateDots(position, viewModel.pages.size)
            }
        })
        viewModel.tabId.observe(viewLifecycleOwner, Observer {
            binding.bottomNavigationLayout.bottomNavigationView.selectedItemId = it
        })
        viewModel.finishEvent.observe(viewLifecycleOwner, EventObserver<Unit> {
            // Navigation's navigate throws IllegalArgumentException when the destination cannot be
            // reached from the current one, and the catch then goes to R.id.i0 or R.id.h0 instead.
            try {
                findNavController().navigate(registrationDestination)
            } catch (e: IllegalArgumentException) {
                findNavController().navigateToId(
                    if (requireContext().alwaysFalse()) R.id.i0 else R.id.h0
                )
            }
        })
        viewModel.titles.observe(viewLifecycleOwner, Observer { (button, subtitle) ->
            binding.buttonText = localizationManager.getText(button)
            // A null subtitle id gives an empty title rather than null.
            binding.title = subtitle?.let { localizationManager.getText(it) }.orEmpty()
        })
    }
}
