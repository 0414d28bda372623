/*
 * Holds the first and last name inputs, each required to be non-empty, and a combined validity
 * flag that is recomputed whenever either text changes. Both names are sent to completeStep,
 * either through submitNames or through the Go action on the last-name field while the form is
 * valid.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.personal

import android.view.inputmethod.EditorInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.validation.text.TextNotEmptyValidator
import ua.ralnorex.cosmos.ui.onboarding.steps.personal.model.OnboardingInputModel
import ua.ralnorex.cosmos.ui.onboarding.usecase.OnboardingCompleteStepUseCase
import ua.ralnorex.cosmos.ui.onboarding.usecase.OnboardingNavigationUseCase
import ua.ralnorex.cosmos.ui.onboarding.view.BaseOnboardingViewModel
import ua.gartevan.cosmos.utils.KeyboardUtils

class PersonalInformationViewModel(
    navigationUseCase: OnboardingNavigationUseCase,
    completeStepUseCase: OnboardingCompleteStepUseCase
) : BaseOnboardingViewModel(navigationUseCase, completeStepUseCase) {

    private var continueEnabled = false

    val firstNameModel = OnboardingInputModel(arrayListOf(TextNotEmptyValidator(R.string.hO)))

    val lastNameModel = OnboardingInputModel(arrayListOf(TextNotEmptyValidator(R.string.hO)))

    /**
     * Both sources call isFormValid, so the flag is true only when both models report valid.
     */
    val isValid: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(firstNameModel.text) { value = isFormValid() }
        addSource(lastNameModel.text) { value = isFormValid() }
    }

    init {
        lastNameModel.action.observeForever {
            // A null isValid value counts as invalid, so Go does nothing until a text change has
            // set the flag.
            if (it.actionId == EditorInfo.IME_ACTION_GO && isValid.value == true) {
                KeyboardUtils.hideKeyboardForView(it.view)
                submitNames()
            }
        }
    }

    override val isBackNavigable: Boolean
        get() = continueEnabled

    fun submitNames() {
        // Null texts are sent as empty strings.
        completeStep(
                "first_name" to (firstNameModel.text.value ?: ""),
                "last_name" to (lastNameModel.text.value ?: "")
        )
    }

    private fun isFormValid(): Boolean = firstNameModel.isValid && lastNameModel.isValid
}
