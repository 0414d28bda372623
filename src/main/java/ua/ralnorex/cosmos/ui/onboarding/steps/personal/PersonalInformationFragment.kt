/*
 * Shows the personal information step with first and last name fields, each wired to an input
 * model from PersonalInformationViewModel. Pressing Next in the first field moves focus to the
 * second, while the Go action of the second is handled by the view model. Field errors and the
 * request-in-progress state are observed with the view lifecycle, so these observers end when the
 * view is destroyed.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.personal

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.annotation.StringRes
import com.ralmetro.android.R
import com.ralmetro.android.databinding.OnboardingInputLayoutBinding
import com.ralmetro.android.databinding.OnboardingPersonalInformationBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.ui.onboarding.steps.personal.extention.PersonalInformationInputFilter
import ua.ralnorex.cosmos.ui.onboarding.steps.personal.extention.updateErrorPopup
import ua.ralnorex.cosmos.ui.onboarding.steps.personal.model.OnboardingInputModel
import ua.ralnorex.cosmos.ui.onboarding.view.BaseOnboardingFragment
import ua.gartevan.cosmos.utils.collapseHintSpace

class PersonalInformationFragment : BaseOnboardingFragment<OnboardingPersonalInformationBinding, PersonalInformationViewModel>(R.layout.Tc) {

    /**
     * Resolved through Koin, then handed to the base class by createViewModel and to the layout by
     * onBindingCreated.
     */
    private val viewModel by viewModel<PersonalInformationViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after super.onViewCreated, and it reads binding throughout.
        bindObservers()
    }

    override fun onBindingCreated(binding: OnboardingPersonalInformationBinding, savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
    }

    override fun createViewModel(): PersonalInformationViewModel = viewModel

    private fun bindObservers() {
        setupInputField(binding.firstInputLayout, R.string.pT, viewModel.firstNameModel, EditorInfo.IME_ACTION_NEXT)

        setupInputField(binding.secondInputLayout, R.string.qT, viewModel.lastNameModel, EditorInfo.IME_ACTION_GO)

        viewModel.firstNameModel.action.observe(viewLifecycleOwner) {
            if (it.actionId == EditorInfo.IME_ACTION_NEXT)
                binding.secondInputLayout.inputLayout.editText?.requestFocus()
        }

        viewModel.requestInProgress.observe(viewLifecycleOwner) { isLoading ->
            maskLoadingHelper.setLoading(isLoading, binding.submitButton)
        }
    }

    private fun setupInputField(binding: OnboardingInputLayoutBinding, @StringRes hintId: Int, model: OnboardingInputModel, imeOption: Int) {

        binding.inputLayout.collapseHintSpace()
        // The asterisk marks the field as required; for example, a hint text Name becomes "Name
        // *".
        binding.inputLayout.hint = "${localizationManager.getText(hintId)} *"
        binding.inputLayout.editText?.imeOptions = imeOption
        // Assigning the array replaces every filter, so any filters set on this EditText before
        // are dropped.
        binding.inputEditText.filters = arrayOf(PersonalInformationInputFilter())

        model.error.observe(viewLifecycleOwner) {
            binding.updateErrorPopup(lifecycle, it, localizationManager)
        }
    }
}
