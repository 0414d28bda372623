/*
 * Shows a spinning loader with a countdown while the proof-of-identity status is fetched, then
 * forwards to the result screen. When the binding is created, it reads SHOW_LOADING from the
 * arguments, starts the animation, sets the texts and asks the view model to fetch data; only in
 * loading mode does it also schedule a delayed poll. Two LiveData observers drive navigation: a
 * status other than IN_PROGRESS forces attemptsLeft to -1, and an attemptsLeft of zero or below
 * navigates to the result screen and stops loading. Closing or pressing back opens a retention
 * dialog whose positive handler navigates up.
 */
package ua.ralnorex.cosmos.ui.account.status.sumsub.result

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.navigation.fragment.findNavController
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentPoiLoadingBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.analytics.events.NewBootEvent
import ua.ralnorex.cosmos.core.fragment.NavigationFragment
import ua.ralnorex.cosmos.ui.account.status.sumsub.data.PoiStatus
import ua.ralnorex.cosmos.ui.onboarding.steps.residence.RetentionDialogFragment
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.gartevan.cosmos.utils.applyWindowInsetsPaddingDefaults

@SuppressLint("ALL")
class PoiLoadingFragment : NavigationFragment<FragmentPoiLoadingBinding>() {

    override val layoutId: Int
        get() = R.layout.fragment_poi_loading

    private val poiResultViewModel: PoiResultViewModel by viewModel()

    private var showLoading = true

    /**
     * Rotates about the view's centre (pivot 0.5, 0.5 relative to itself), one full turn per 1000
     * ms at constant speed, repeating until the view stops it.
     */
    private val loadingAnimation =
        RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 1000
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        }

    override fun onBindingCreated(binding: FragmentPoiLoadingBinding, savedInstanceState: Bundle?) {
        initViews()
        initObservers()
        poiResultViewModel.fetchData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupEdge(view)
    }

    fun initObservers() {
        poiResultViewModel.status.observe(viewLifecycleOwner) { status -> onPoiStatusChanged(status) }
        poiResultViewModel.attemptsLeft.observe(viewLifecycleOwner) { seconds -> onCountdownChanged(seconds) }
    }

    fun initViews() {
        // Missing arguments and a missing key both fall back to true, so loading mode is the
        // default.
        showLoading = arguments?.getBoolean(SHOW_LOADING, true) ?: true

        binding.thirdImageView.animation = loadingAnimation
        binding.thirdImageView.startAnimation(loadingAnimation)
        binding.secondImageView.setOnClickListener { onCloseClick(it) }
        // Initial countdown text, shown until attemptsLeft emits its first value.
        binding.firstTextView.text = "15"

        customBackPressCallback.isEnabled = true

        if (showLoading) {
            binding.thirdTextView.text = localizationManager.getText(R.string.poi_verification_loader_title)
            binding.secondTextView.text = localizationManager.getText(R.string.poi_verification_loader_description)
            binding.firstTextView.visibility = View.VISIBLE

            poiResultViewModel.scheduleDelayedPoll()
        } else {
            binding.thirdTextView.text = localizationManager.getText(R.string.poi_verification_already_verifyed_title)
            binding.secondTextView.text = localizationManager.getText(R.string.poi_verification_already_verified)
            binding.firstTextView.visibility = View.GONE
        }
    }

    private fun onPoiStatusChanged(status: PoiStatus) {
        // Any status other than IN_PROGRESS ends the wait; writing -1 reaches onCountdownChanged,
        // which skips the text update and navigates.
        if (status != PoiStatus.IN_PROGRESS) {
            // Ending the countdown triggers navigation to the results screen.
            poiResultViewModel.attemptsLeft.value = -1
        }
    }

    private fun onCountdownChanged(seconds: Int) {
        // Negative values are not displayed; 0 is shown as "0" and then also navigates, so both 0
        // and -1 lead to the result screen.
        if (seconds >= 0) binding.firstTextView.text = seconds.toString()

        if (seconds <= 0) {
            // Countdown finished. Forward to the results screen.
            findNavController().navigate(
                R.id.action_poiLoadingFragment_to_poiResultFragment
            )

            poiResultViewModel.stopLoading()
        }
    }

    private fun onCloseClick(view: View) {
        baseAnalyticsManager.logEvent(
            NewBootEvent(
                FullStoryActionFields.POI_REVIEWING_COUNTDOWN.fieldName,
                FullStoryActionFields.POI_REVIEWING_COUNTDOWN_ACTION_CLOSE.fieldName
            )
        )
        // Logs the close action first, then opens the same dialog that back uses.
        navigateCustomBack()
    }

    /**
     * Leaves the screen only through positiveHandler, via onBackConfirmed.
     */
    override fun navigateCustomBack() {
        RetentionDialogFragment.show(
            fragment = this,
            titleResId = R.string.verification_dialog_title,
            topBtnTextResId = R.string.verification_dialog_done_reviewing_document_btn,
            bottomBtnTextResId = R.string.verification_dialog_abort_btn,
            positiveHandler = { onBackConfirmed() },
            dialogType = RetentionDialogFragment.DialogType.VERIFICATION,
        )
    }

    private fun onBackConfirmed() {
        navigateUpFragment()
    }

    private fun setupEdge(view: View) {
        view.applyWindowInsetsPaddingDefaults(true, true, false)
    }

    companion object {
        /**
         * Argument key read in initViews; when it is absent, the screen uses loading mode.
         */
        const val SHOW_LOADING = "SHOW_LOADING"
    }
}
