/*
 * Shows the quiz selector onboarding screen and binds it to OnboardingQuizSelectorViewModel. Taps
 * on the next button and on the title text each log an analytics event and then call
 * onButtonClick. While the ViewModel's requestInProgress is true, the next button shows as
 * loading. Going back from this screen pops one level of the navigation graph.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.quicklyquiz

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentQuizSelectorBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.analytics.events.NewBootEvent
import ua.ralnorex.cosmos.ui.onboarding.view.BaseOnboardingFragment
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields

/**
 * Representation of Quiz Selector screen
 */
class OnboardingQuizSelectorFragment :
    BaseOnboardingFragment<FragmentQuizSelectorBinding, OnboardingQuizSelectorViewModel>(R.layout.fragment_quiz_selector) {

    /**
     * Resolved lazily through Koin, so createViewModel, the binding and both click listeners all
     * share this one instance.
     */
    val quizViewModel: OnboardingQuizSelectorViewModel by viewModel()

    override fun createViewModel(): OnboardingQuizSelectorViewModel = quizViewModel

    override fun onBindingCreated(binding: FragmentQuizSelectorBinding, savedInstanceState: Bundle?) {
        binding.setViewModel(quizViewModel)
        initViews()
        initObservers()
    }

    override fun navigateCustomBack() {
        findNavController().navigateUp()
    }

    fun initObservers() {
        quizViewModel.requestInProgress.observe(viewLifecycleOwner) {
            // Observed with the view lifecycle owner, so updates stop once the view is destroyed;
            // each value turns the loading mask on the next button on or off.
            maskLoadingHelper.setLoading(it, binding.nextButton)
        }
    }

    fun initViews() {
        // The two listeners differ only in the analytics action (fast pick or enter manually) and
        // in the flag passed to onButtonClick.
        binding.nextButton.setOnClickListener {
            baseAnalyticsManager.trackEvent(
                NewBootEvent(
                    eventName = FullStoryActionFields.ONBOARDING_QUESTIONNAIRES_SELECT.fieldName,
                    action = FullStoryActionFields.FAST_PICK_QUESTIONNAIRES.fieldName
                )
            )
            quizViewModel.onButtonClick(true)
        }

        binding.titleText.setOnClickListener {
            baseAnalyticsManager.trackEvent(
                NewBootEvent(
                    eventName = FullStoryActionFields.ONBOARDING_QUESTIONNAIRES_SELECT.fieldName,
                    action = FullStoryActionFields.ENTER_MANUALLY.fieldName
                )
            )
            quizViewModel.onButtonClick(false)
        }
    }
}
