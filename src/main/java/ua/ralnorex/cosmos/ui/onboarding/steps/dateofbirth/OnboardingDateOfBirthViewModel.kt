/*
 * Holds the state of the date-of-birth step: an input model checked for non-empty text and a valid
 * birth date, plus a validity flag recomputed on each text change. Submission happens on the
 * keyboard's GO action when input is valid, or through a direct call to submitDateOfBirth, and
 * sends the date under "date_of_birth".
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.dateofbirth

import android.view.inputmethod.EditorInfo

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R

import ua.ralnorex.cosmos.core.validation.text.TextNotEmptyValidator
import ua.ralnorex.cosmos.ui.onboarding.entity.InputActionModel
import ua.ralnorex.cosmos.ui.onboarding.steps.personal.model.OnboardingInputModel
import ua.ralnorex.cosmos.ui.onboarding.usecase.OnboardingCompleteStepUseCase
import ua.ralnorex.cosmos.ui.onboarding.usecase.OnboardingNavigationUseCase
import ua.ralnorex.cosmos.ui.onboarding.view.BaseOnboardingViewModel
import ua.gartevan.cosmos.utils.KeyboardUtils

@StabilityInferred(parameters = 0)
class OnboardingDateOfBirthViewModel(
    private val localizationManager: LocalizationManager,
    navigationUseCase: OnboardingNavigationUseCase,
    completeStepUseCase: OnboardingCompleteStepUseCase,
) : BaseOnboardingViewModel(navigationUseCase, completeStepUseCase) {

    /**
     * Validators run in list order: the non-empty check comes before the date check.
     */
    val inputModel: OnboardingInputModel = OnboardingInputModel(
        validators = arrayListOf(
            TextNotEmptyValidator(R.string.hO),
            DateOfBirthValidator(R.string.TN),
        ),
    )

    init {
        // observeForever needs no lifecycle owner, so actions arrive as soon as the model emits
        // them.
        inputModel.action.observeForever { onActionDone(it) }
    }

    /**
     * The value stays null until the text first emits, so an early GO action is ignored.
     */
    val isValid: LiveData<Boolean> = inputModel.text.map { inputModel.isValid }

    private fun onActionDone(action: InputActionModel) {
        // Other IME actions and invalid input do nothing here.
        if (action.actionId == EditorInfo.IME_ACTION_GO && isValid.value == true) {
            KeyboardUtils.hideKeyboardForView(action.view)
            submitDateOfBirth()
        }
    }

    fun submitDateOfBirth() {
        // Slashes become dashes, so dd/MM/yyyy is sent as dd-MM-yyyy; null text is sent as an
        // empty string.
        val value = inputModel.text.value?.replace("/", "-").orEmpty()
        completeStep("date_of_birth" to value)
    }
}
