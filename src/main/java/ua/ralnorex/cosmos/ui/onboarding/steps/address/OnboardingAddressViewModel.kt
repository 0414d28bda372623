/*
 * Holds the address step's state: one input-mode LiveData, which starts in automatic mode and is
 * shared by the auto-search and manual-entry component models. isAutomaticLiveData exposes that
 * mode as a boolean for the layout. The manual model gets the base completeStep so it can finish
 * the step. The auto-search model passes a chosen place on to the manual model's fetchPlace.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.address

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import ua.ralnorex.cosmos.ui.onboarding.data.OnboardingRepository
import ua.ralnorex.cosmos.ui.onboarding.steps.address.domain.OnboardingAddressRepository
import ua.ralnorex.cosmos.ui.onboarding.steps.address.model.AutoSearchComponentModel
import ua.ralnorex.cosmos.ui.onboarding.steps.address.model.EnterManuallyComponentModel
import ua.ralnorex.cosmos.ui.onboarding.steps.address.model.InputMode
import ua.ralnorex.cosmos.ui.onboarding.usecase.OnboardingCompleteStepUseCase
import ua.ralnorex.cosmos.ui.onboarding.usecase.OnboardingNavigationUseCase
import ua.ralnorex.cosmos.ui.onboarding.view.BaseOnboardingViewModel

class OnboardingAddressViewModel(
    navigationUseCase: OnboardingNavigationUseCase,
    completeStepUseCase: OnboardingCompleteStepUseCase,
    repository: OnboardingAddressRepository,
    onboardingRepository: OnboardingRepository
) : BaseOnboardingViewModel(navigationUseCase, completeStepUseCase) {

    private val inputMode = MutableLiveData(InputMode.AUTOMATIC)

    val isAutomaticLiveData = inputMode.map {
        it == InputMode.AUTOMATIC
    }

    val enterManuallyModel = EnterManuallyComponentModel(
        viewModelScope,
        repository,
        inputMode,
        ::completeStep
    )

    /**
     * The lambda reads enterManuallyModel when it runs and hands the selected prediction to the
     * manual form.
     */
    val autoSearchModel = AutoSearchComponentModel(
        viewModelScope,
        onboardingRepository,
        repository,
        inputMode
    ) { enterManuallyModel.fetchPlace(it) }

}
