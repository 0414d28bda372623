/*
 * Runs the tax number onboarding step: on creation it reads the country and onboarding form off
 * the main thread, gives the validator that jurisdiction's pattern and placeholder, and posts the
 * dialog state with a default absence reason. The view observes these LiveData values, and submit
 * completes the step with either the typed number or, when the field is empty, the chosen absence
 * reason.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.taxNumber.presentation

import android.view.inputmethod.EditorInfo
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.FullStoryEvent
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.validation.Validator
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.ui.onboarding.data.OnboardingRepository
import ua.ralnorex.cosmos.ui.onboarding.entity.OnboardingStep
import ua.ralnorex.cosmos.ui.onboarding.steps.personal.model.OnboardingInputModel
import ua.ralnorex.cosmos.ui.onboarding.steps.taxNumber.data.mapper.TaxItemMapper
import ua.ralnorex.cosmos.ui.onboarding.steps.taxNumber.util.TaxUtil
import ua.ralnorex.cosmos.ui.onboarding.usecase.OnboardingCompleteStepUseCase
import ua.ralnorex.cosmos.ui.onboarding.usecase.OnboardingNavigationUseCase
import ua.ralnorex.cosmos.ui.onboarding.view.BaseOnboardingViewModel
import ua.gartevan.cosmos.utils.KeyboardUtils
import ua.gartevan.cosmos.utils.logError
import ua.gartevan.dynamicregistration.text.LocalizedTextProvider

class TaxNumberViewModel(
    private val localizationManager: LocalizationManager,
    private val taxItemMapper: TaxItemMapper,
    private val onboardingRepository: OnboardingRepository,
    navigationUseCase: OnboardingNavigationUseCase,
    completeStepUseCase: OnboardingCompleteStepUseCase,
    private val analyticsManager: BaseAnalyticsManager,
    private val preferences: SharedPreferencesManager,
) : BaseOnboardingViewModel(navigationUseCase, completeStepUseCase) {

    /**
     * The same list is handed to inputModel, and loadTaxInfo later fills in the pattern of the
     * validator inside it.
     */
    private val validators = arrayListOf<Validator>(TaxNumberValidator(R.string.RO))
    val inputModel = OnboardingInputModel(validators)
    val isConfirmEnabled = CosmosLiveData<Boolean>(false)
    val taxDialogState = CosmosLiveData<TaxNumberUiModel>()
    val selectedTaxItem = CosmosLiveData<TaxItemResponse>()
    /**
     * Replaced by the repository country in loadTaxInfo; submit sends it, or an empty string if
     * null, as the primary jurisdiction.
     */
    private var jurisdiction : String ? = ""


    init {
        // The keyboard Go action submits only while confirm is enabled, hiding the keyboard first.
        inputModel.action.observeForever { inputAction ->
            if (inputAction.actionId == EditorInfo.IME_ACTION_GO && isConfirmEnabled.value == true) {
                KeyboardUtils.hideKeyboardForView(inputAction.view)
                submit()
            }
        }
        // Runs on the IO dispatcher, which is why loadTaxInfo posts LiveData values instead of
        // setting them.
        viewModelScope.launch(Dispatchers.IO) {
            loadTaxInfo()
        }
    }

    override val currentStep: OnboardingStep
        get() = OnboardingStep.TIN

    /**
     * runCatching logs any exception, and the trailing also hides loading after success or
     * failure, even when the let block below is skipped.
     */
    private fun loadTaxInfo() = runCatching {
        showLoading.postValue(true)
        jurisdiction = onboardingRepository.country
        val onboardingForm = onboardingRepository.onboardingForm
        // Missing jurisdictions fall back to an empty pattern, which the validator treats as
        // accepting any input.
        val pattern = onboardingForm.tinValidationRules[jurisdiction].orEmpty()
        val placeholder = TaxUtil.getTinPlaceholders()[jurisdiction].orEmpty()
        validators.filterIsInstance<TaxNumberValidator>().firstOrNull()?.apply {
            this.placeholder = placeholder
            this.pattern = pattern
        }
        // Dialog state is posted only when the tax_information step has a tin_absence_reason
        // question.
        onboardingForm.steps.firstOrNull { it.name == "tax_information" }?.questions?.firstOrNull { it.name == "tin_absence_reason" }?.let {
            val provider = LocalizedTextProvider(localizationManager.getLocalizationMap())
            val title = provider.getQuestionText(it.name)
            val list = taxItemMapper.mapAnswers(provider, it.name, it.answers)
            // Keeps an earlier selection, otherwise the first mapped answer; null if the list is
            // empty.
            val selected = selectedTaxItem.value ?: list.firstOrNull()
            val taxInfoDialogUiModel = TaxInfoDialogUiModel(TaxUtil.getTinInfoTexts()[jurisdiction] ?: "")
            val taxMissDialogUiModel = TaxMissDialogUiModel(selected?.answer ?: "", list)
            taxDialogState.postValue(TaxNumberUiModel(placeholder, title, taxInfoDialogUiModel, taxMissDialogUiModel))
            if (selected != null) {
                selectedTaxItem.setValueIfChanged(selected)
            }
            showLoading.postValue(false)
        }
    }.onFailure { logError("Error loading tax list", it) }.also { showLoading.postValue(false) }

    fun submit() {
        analyticsManager.trackEvent(FullStoryEvent("tin_confirm", preferences.getMediaSource()))
        // An empty field completes the step with have_tin_no and the selected absence reason;
        // otherwise with have_tin_yes and the typed number.
        if (inputModel.text.value.isNullOrEmpty()) {
            completeStep("have_tin" to "have_tin_no", "tin_absence_reason" to (selectedTaxItem.value?.answer
                ?: ""), "primary_tin_tax_jurisdiction" to (jurisdiction ?: ""))
        } else {
            completeStep("have_tin" to "have_tin_yes", "primary_tin" to (inputModel.text.value ?: ""), "primary_tin_tax_jurisdiction" to (jurisdiction ?: ""))
        }
    }
}
