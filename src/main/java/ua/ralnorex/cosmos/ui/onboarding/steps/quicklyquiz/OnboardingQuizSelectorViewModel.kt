/*
 * Handles the quiz selector choice in two stages. It first sets up onboarding account data through
 * the navigation use case's repository, then sends the QUIZ_QUICK step on stepChannel.
 * requestInProgress surrounds the repository call so the screen can show loading.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.quicklyquiz

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.ui.onboarding.entity.OnboardingStep
import ua.ralnorex.cosmos.ui.onboarding.usecase.OnboardingCompleteStepUseCase
import ua.ralnorex.cosmos.ui.onboarding.usecase.OnboardingNavigationUseCase
import ua.ralnorex.cosmos.ui.onboarding.view.BaseOnboardingViewModel

/**
 * ViewModel for OnboardingQuizSelectorFragment
 */
class OnboardingQuizSelectorViewModel(
    navigationUseCase: OnboardingNavigationUseCase,
    completeStepUseCase: OnboardingCompleteStepUseCase
) : BaseOnboardingViewModel(navigationUseCase, completeStepUseCase) {

    fun onButtonClick(fastEnableOfCustomer: Boolean) {
        updateQuizSelector {
            viewModelScope.launch {
                stepChannel.send(OnboardingStep.QUIZ_QUICK)
            }
        }
    }

    private fun updateQuizSelector(onCountrySelected: () -> Unit) {
        // True is posted before the coroutine starts and false once initOnboardingAccountData
        // returns, so loading ends before the callback sends the step.
        requestInProgress.postValue(true)
        viewModelScope.launch {
            navigationUseCase.repository.initOnboardingAccountData()
            requestInProgress.postValue(false)
            onCountrySelected()
        }
    }
}
