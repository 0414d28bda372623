/*
 * Drives the ID number onboarding step: one input model checked against a validator list, a
 * validity flag derived from it, and a UI model with an expandable description. The step is
 * completed with the entered text either by the Continue callback or by the keyboard Go action
 * while the input is valid. When isCitizenshipZa returns true, a non-empty validator is appended
 * to the list from a coroutine started in init.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.idNumber

import android.view.inputmethod.EditorInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.validation.Validator
import ua.ralnorex.cosmos.core.validation.text.TextNotEmptyValidator
import ua.ralnorex.cosmos.ui.onboarding.entity.OnboardingStep
import ua.ralnorex.cosmos.ui.onboarding.steps.personal.model.OnboardingInputModel
import ua.ralnorex.cosmos.ui.onboarding.usecase.OnboardingCompleteStepUseCase
import ua.ralnorex.cosmos.ui.onboarding.usecase.OnboardingNavigationUseCase
import ua.ralnorex.cosmos.ui.onboarding.view.BaseOnboardingViewModel
import ua.gartevan.cosmos.utils.KeyboardUtils

class OnboardingIDNumberViewModel(
    private val localization: LocalizationManager,
    navigationUseCase: OnboardingNavigationUseCase,
    completeStepUseCase: OnboardingCompleteStepUseCase
) : BaseOnboardingViewModel(navigationUseCase, completeStepUseCase) {

    /**
     * Declared as a val list, so the += in init changes this same list in place instead of
     * building a new one.
     */
    private val validators = arrayListOf<Validator>(
            IDValidator(R.string.eO)
    )

    val inputModel = OnboardingInputModel(validators)

    val isValid = inputModel.text.map {
        isInputValid(it)
    }

    override val currentStep: OnboardingStep
        get() = OnboardingStep.ID

    init {
        inputModel.action.observeForever {
            // A null isValid value counts as invalid, so Go does nothing until the flag has been
            // set to true.
            if (it.actionId == EditorInfo.IME_ACTION_GO && isValid.value == true) {
                KeyboardUtils.hideKeyboardForView(it.view)
                onContinueClick()
            }
        }
        viewModelScope.launch {
            // The rule is appended from a coroutine, so it may arrive after construction has
            // returned.
            if (navigationUseCase.repository.isCitizenshipZa()) {
                validators += TextNotEmptyValidator(R.string.hO)
            }
        }
    }

    private fun isInputValid(text: String?): Boolean = inputModel.isValid

    private fun createUiModel(): IDNumberUiModel {
        return IDNumberUiModel(
                title = localization.getText(R.string.gO),
                description = localization.getText(R.string.dO),
                textExpanded = false,
                onContinueClick = ::onContinueClick,
                onSeeMoreClick = ::onSeeMoreClick
        )
    }

    private fun onContinueClick() {
        completeStep("npi_document_id_number" to (inputModel.text.value ?: ""))
    }

    /**
     * Declared after init, so it is set only after the init block has run.
     */
    private val uiModel = CosmosLiveData(createUiModel())
    val uiModelData: LiveData<IDNumberUiModel>
        get() = uiModel

    private fun onSeeMoreClick() {
        // Flips textExpanded on the current object and dispatches that same instance again; with
        // no value set, nothing changes.
        uiModel.value?.let { model ->
            model.textExpanded = !model.textExpanded
            uiModel.dispatchValue(model)
        }
    }
}
