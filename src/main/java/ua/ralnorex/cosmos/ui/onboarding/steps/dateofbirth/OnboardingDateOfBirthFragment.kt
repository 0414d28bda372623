/*
 * Onboarding screen for entering a date of birth, which binds its ViewModel into the layout and
 * connects that ViewModel's LiveData to the views. After the view is created it sets up the single
 * input field (required-marked hint, GO keyboard action, error popup and focus-dependent
 * placeholder) and mirrors request progress onto the loading button. The ViewModel is resolved
 * lazily from Koin, and the same instance is handed to the base class.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.dateofbirth

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred

import com.ralmetro.android.R
import com.ralmetro.android.databinding.OnboardingDateOfBirthBinding
import com.ralmetro.android.databinding.OnboardingInputLayoutBinding

import org.koin.android.ext.android.inject

import ua.ralnorex.cosmos.ui.onboarding.steps.personal.extention.updateErrorPopup
import ua.ralnorex.cosmos.ui.onboarding.steps.personal.model.OnboardingInputModel
import ua.ralnorex.cosmos.ui.onboarding.view.BaseOnboardingFragment
import ua.gartevan.cosmos.utils.collapseHintSpace

@StabilityInferred(parameters = 0)
class OnboardingDateOfBirthFragment :
    BaseOnboardingFragment<OnboardingDateOfBirthBinding, OnboardingDateOfBirthViewModel>(
        R.layout.Qc,
    ) {

    /**
     * Koin's inject returns a Lazy, so the ViewModel is resolved on first access.
     */
    private val viewModelDelegate = inject<OnboardingDateOfBirthViewModel>()
    private val viewModel: OnboardingDateOfBirthViewModel
        get() = viewModelDelegate.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
    }

    private fun setupObservers() {
        setupInputField(
            binding = binding.inputLayout,
            hintResId = R.string.UN,
            model = viewModel.inputModel,
        )
        with(viewModel) {
            // Observing with viewLifecycleOwner stops updates once the view is destroyed.
            requestInProgress.observe(viewLifecycleOwner) { showLoading(it) }
        }
    }

    override fun onBindingCreated(binding: OnboardingDateOfBirthBinding, savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
    }

    /**
     * Returns the injected instance, so the base class and the binding share one ViewModel.
     */
    override fun createViewModel(): OnboardingDateOfBirthViewModel = viewModel

    private fun showLoading(requestInProgress: Boolean) {
        // Toggles the loading state on the button for as long as a request runs.
        maskLoadingHelper.setLoading(requestInProgress, binding.loadingButton)
    }

    private fun setupInputField(
        binding: OnboardingInputLayoutBinding,
        @StringRes hintResId: Int,
        model: OnboardingInputModel,
    ) {
        binding.inputLayout.collapseHintSpace()
        // GO is the action the ViewModel listens for to submit the date.
        binding.inputLayout.editText?.imeOptions = EditorInfo.IME_ACTION_GO
        // The trailing asterisk marks the field as required, e.g. a hint "Text" becomes "Text *".
        binding.inputLayout.hint = "${localizationManager.getText(hintResId)} *"
        // Every error value, null included, is forwarded, so clearing the error reaches the popup
        // logic as well.
        model.error.observe(viewLifecycleOwner) { showErrorMessage(binding, it) }
        model.hasFocus.observe(viewLifecycleOwner) { hasFocus -> updateHint(binding, hasFocus) }
    }

    private fun showErrorMessage(
        binding: OnboardingInputLayoutBinding,
        errorResId: Int?,
    ) {
        binding.updateErrorPopup(
            lifecycle = lifecycle,
            errorStringId = errorResId,
            localizationManager = localizationManager,
        )
    }

    private fun updateHint(binding: OnboardingInputLayoutBinding, hasFocus: Boolean) {
        // The placeholder text appears only while the field has focus and is emptied otherwise.
        binding.inputLayout.editText?.hint =
            if (hasFocus) localizationManager.getText(R.string.vq) else ""
    }
}
