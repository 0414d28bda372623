/*
 * Shows the ID-number onboarding step and keeps its views in line with
 * OnboardingIDNumberViewModel. The Koin-provided view model goes to the base class and to data
 * binding. Once the view exists, the input field gets its hint and Go action, and its error
 * LiveData drives an error popup. Each emitted IDNumberUiModel switches the title between
 * collapsed and expanded, and requestInProgress toggles a loading mask on the button.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.idNumber

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope

import com.ralmetro.android.R
import com.ralmetro.android.databinding.OnboardingIdNumberBinding
import com.ralmetro.android.databinding.OnboardingInputLayoutBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.android.viewmodel.ext.android.viewModel

import ua.ralnorex.cosmos.ui.onboarding.steps.personal.extention.updateErrorPopup
import ua.ralnorex.cosmos.ui.onboarding.steps.personal.model.OnboardingInputModel
import ua.ralnorex.cosmos.ui.onboarding.view.BaseOnboardingFragment
import ua.ralnorex.cosmos.utils.dpToPx
import ua.gartevan.cosmos.utils.collapseHintSpace
import ua.gartevan.cosmos.utils.enableLayoutTransitions

class OnboardingIDNumberFragment : BaseOnboardingFragment<OnboardingIdNumberBinding, OnboardingIDNumberViewModel>(R.layout.onboarding_id_number){
    /**
     * Resolved lazily by Koin, and createViewModel returns this same instance, so the base class
     * and the layout binding share one object.
     */
    private val viewModel: OnboardingIDNumberViewModel by viewModel()

    override fun createViewModel(): OnboardingIDNumberViewModel {
        return viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    override fun onBindingCreated(binding: OnboardingIdNumberBinding, savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
    }

    private fun observeViewModel() {
        binding.contentLayout.enableLayoutTransitions()
        // The input model's error LiveData, observed in setupInput, decides which error popup the
        // field shows.
        setupInput(binding.inputLayout, R.string.orc_idnumber_inputTitle, viewModel.inputModel)

        viewModel.uiModelData.observe(viewLifecycleOwner) { bindUiModel(it) }
        viewModel.requestInProgress.observe(viewLifecycleOwner) { showLoading(it) }
    }

    private fun setupInput(binding: OnboardingInputLayoutBinding, @StringRes hintRes: Int, onboardingInputModel: OnboardingInputModel) {
        binding.inputLayout.collapseHintSpace()
        binding.inputLayout.editText?.imeOptions = EditorInfo.IME_ACTION_GO
        // The localized hint gets " *" appended, which marks the field as required.
        binding.inputLayout.hint = localizationManager.getText(hintRes) + " *"
        // Errors are observed with the view lifecycle owner, so popup updates stop once the
        // fragment's view is destroyed.
        onboardingInputModel.error.observe(viewLifecycleOwner) { showInputError(binding,it) }
    }

    private fun showInputError(binding: OnboardingInputLayoutBinding, @StringRes errorId: Int?) {
        binding.updateErrorPopup(lifecycle, errorId, localizationManager)
    }

    private fun bindUiModel(uiModel: IDNumberUiModel) {
        // Only textExpanded is read from each emitted model; its other fields are not used in this
        // fragment.
        toggleSeeMore(uiModel.textExpanded)
    }

    private fun toggleSeeMore(textExpanded: Boolean) {
        // Hide the current error popup and show it again after a short delay
        viewModel.inputModel.error.value?.let { errorId ->
            binding.inputLayout.updateErrorPopup(lifecycle, null, localizationManager)
            // The delay runs in the view lifecycle scope, so it is cancelled if the view goes away
            // first. The nested launch moves back to the main thread because the popup update
            // touches views.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                delay(500)
                launch(Dispatchers.Main) {
                    binding.inputLayout.updateErrorPopup(lifecycle, errorId, localizationManager)
                }
            }
        }
        // Expanded shows the "see less" label, turns the arrow to -90 degrees, hides the divider,
        // lifts the title's height cap and enables the title. Collapsed reverses each of these
        // steps.
        if (textExpanded) {
            binding.labelText.text = localizationManager.getText(R.string.orc_idnumber_seeLess)
            binding.iconImage.rotation = -90f
            binding.dividerView.visibility = View.GONE
            binding.titleText.maxHeight = Integer.MAX_VALUE
            binding.titleText.isEnabled = true
        } else {
            binding.labelText.text = localizationManager.getText(R.string.orc_idnumber_seeMore)
            binding.iconImage.rotation = 90f
            binding.dividerView.visibility = View.VISIBLE
            // When collapsed, the title is capped at 76 dp, converted to pixels for the current
            // screen density.
            binding.titleText.maxHeight = dpToPx(requireContext(), 76.0)
            binding.titleText.isEnabled = false
        }
    }

    private fun showLoading(loading: Boolean) {
        // The mask over maskButton follows requestInProgress, so it is shown for as long as a
        // request is running.
        maskLoadingHelper.setLoading(loading, binding.maskButton)
    }
}
