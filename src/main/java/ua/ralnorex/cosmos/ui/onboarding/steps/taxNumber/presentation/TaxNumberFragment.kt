/*
 * Runs the onboarding step where the user either types a TIN or states they have none and picks a
 * reason from a dialog. Two tappable sections switch modes through updateTinSelection, which sets
 * the divider selection flags that updateNextButton later reads to decide whether confirm is
 * enabled. Once the view exists, observeViewModel subscribes to the view model's UI model, loading
 * state, chosen reason and input text. Typed text and picked reasons each re-check the button. A
 * keyboard listener is registered in onResume and removed in onPause, and scrolls the form while
 * the keyboard is visible.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.taxNumber.presentation

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ObjectUtils
import com.google.android.material.textfield.TextInputLayout
import com.ralmetro.android.R
import com.ralmetro.android.databinding.OnboardingInputLayoutBinding
import com.ralmetro.android.databinding.OnboardingTaxNumberBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.core.dialog.DialogManager
import ua.ralnorex.cosmos.ui.onboarding.steps.personal.extention.updateErrorPopup
import ua.ralnorex.cosmos.ui.onboarding.steps.personal.model.OnboardingInputModel
import ua.ralnorex.cosmos.ui.onboarding.view.BaseOnboardingFragment
import ua.ralnorex.cosmos.ui.onboarding.view.SharedViewModel
import ua.gartevan.cosmos.utils.collapseHintSpace
import ua.gartevan.cosmos.utils.enableLayoutTransitions
import ua.gartevan.cosmos.utils.hideEndIconLayout
import ua.gartevan.cosmos.utils.setDefaultHintColorRes
import ua.gartevan.cosmos.utils.setTextInputPadding

class TaxNumberFragment : BaseOnboardingFragment<OnboardingTaxNumberBinding, TaxNumberViewModel>(R.layout.gd) {

    private val taxNumberViewModel: TaxNumberViewModel by viewModel()

    private val sharedViewModel: SharedViewModel by activityViewModels()

    /**
     * Filled from each TaxNumberUiModel emission and empty until the first one, so any hint or
     * helper text shown before then uses an empty format.
     */
    private var exampleFormat: String = ""

    /**
     * The divider flags set here are the only mode state updateNextButton reads, so they must be
     * set before the final call. Leaving TIN mode clears the typed text, hides the keyboard and
     * drops focus. Entering it focuses the field and opens the keyboard 200 ms after the focus
     * request.
     */
    private fun updateTinSelection(selectHavaTin: Boolean) {
        binding.run {
            divider1.isSelected = selectHavaTin
            divider2.isSelected = !selectHavaTin
        }
        binding.inputLayout.root.visibility = if (selectHavaTin) View.VISIBLE else View.GONE
        binding.labelText1.visibility = if (selectHavaTin) View.VISIBLE else View.GONE
        binding.section1.visibility = if (!selectHavaTin) View.VISIBLE else View.GONE
        if (selectHavaTin) {
            binding.inputLayout.inputLayout.editText?.apply {
                requestFocus()
                postDelayed({ KeyboardUtils.showSoftInput(this) }, 200)
            }
        } else {
            binding.inputLayout.inputLayout.editText?.apply {
                setText("")
                KeyboardUtils.hideSoftInput(this)
                clearFocus()
            }
        }
        updateNextButton()
    }

    override fun closeOnboarding() {
        // The flag is set on the activity-scoped model, so it is still held after navigateUp pops
        // this fragment.
        sharedViewModel.setOnboardingFlag(true)
        activity?.let { fragmentActivity ->
            KeyboardUtils.hideSoftInput(fragmentActivity)
        }
        findNavController().navigateUp()
    }

    override fun onPause() {
        super.onPause()
        // requireActivity throws when the fragment is detached. Each call has its own runCatching,
        // so a failure while hiding the keyboard does not stop the listener from being
        // unregistered.
        runCatching { KeyboardUtils.hideSoftInput(requireActivity().window) }
        runCatching { KeyboardUtils.unregisterSoftInputChangedListener(requireActivity().window) }
    }

    override fun onResume() {
        super.onResume()
        runCatching {
            KeyboardUtils.registerSoftInputChangedListener(requireActivity()) { scrollOnKeyboardShown(it) }
        }
    }

    /**
     * The listener's reported value is used directly as the vertical scroll offset, and only while
     * the keyboard is showing.
     */
    private fun scrollOnKeyboardShown(i: Int) {
        if (KeyboardUtils.isSoftInputVisible(requireActivity()))
            binding.scrollView.scrollTo(0, i)
    }

    override fun onBindingCreated(
        binding: OnboardingTaxNumberBinding, savedInstanceState: Bundle?,
    ) {
        binding.viewModel = taxNumberViewModel
    }

    /**
     * Returns the same Koin-created instance that onBindingCreated gives the layout, so the base
     * class and the binding share one view model.
     */
    override fun createViewModel() = taxNumberViewModel

    private fun TextInputLayout.applyInputStyle() {
        hideEndIconLayout()
        setTextInputPadding()
        setDefaultHintColorRes(R.color.q1)
    }

    /**
     * The input field is bound before the observers are added. updateTinSelection(false) runs
     * last, so the screen always opens in no-TIN mode with the button checked once.
     */
    private fun observeViewModel() {
        binding.inputLayout.bindInputField(R.string.SO, taxNumberViewModel.inputModel)
        binding.rootLayout.enableLayoutTransitions()
        with(taxNumberViewModel) {
            taxDialogState.observe(viewLifecycleOwner) { onUiModelChanged(it) }
            binding.submitButton.setOnClickListener { onRetryClicked(it) }
            binding.section3.setOnClickListener { onHaveTinClicked(it) }
            binding.section4.setOnClickListener { onNoTinClicked(it) }
            requestInProgress.observe(viewLifecycleOwner) { onLoadingChanged(it) }
            selectedTaxItem.observe(viewLifecycleOwner) { onTaxItemLoaded(it) }
            inputModel.text.observe(viewLifecycleOwner) { onTinValueChanged(it) }
        }
        updateTinSelection(false)
    }

    private fun onTinValueChanged(value: String?) {
        updateNextButton()
    }

    private fun onUiModelChanged(model: TaxNumberUiModel) {
        exampleFormat = model.exampleFormat
        // Listeners are replaced on every emission so that both dialogs open with the latest
        // model.
        binding.titleText.setOnClickListener { onTaxInfoClicked(model, it) }
        binding.labelText2.text = model.taxNoItem.selectedAnswer
        binding.infoCard.setOnClickListener { onTaxMissClicked(model, it) }
    }

    private fun onTaxInfoClicked(model: TaxNumberUiModel, view: View) {
        DialogManager.showDialog<TaxInfoDialog>(childFragmentManager, "TAX_INFO_DIALOG", model.taxInfo)
    }

    private fun onTaxMissClicked(model: TaxNumberUiModel, view: View) {
        TaxMissDialog.show(this, model.taxNoItem, { onTaxItemSelected(model, it) })
    }

    private fun onTaxItemSelected(model: TaxNumberUiModel, answer: TaxItemResponse) {
        // Writing the LiveData triggers onTaxItemLoaded, which updates the label and re-checks the
        // button. Storing the answer on the dialog model keeps the pick when the dialog reopens.
        taxNumberViewModel.selectedTaxItem.value = answer
        model.taxNoItem.selectedAnswer = answer.answer
    }

    private fun onRetryClicked(view: View) {
        taxNumberViewModel.submit()
    }

    private fun onHaveTinClicked(view: View) {
        updateTinSelection(true)
    }

    private fun onNoTinClicked(view: View) {
        updateTinSelection(false)
    }

    private fun onLoadingChanged(loading: Boolean) {
        maskLoadingHelper.setLoading(loading, binding.submitButton)
    }

    private fun onTaxItemLoaded(model: TaxItemResponse) {
        binding.labelText2.text = model.answerStr
        updateNextButton()
    }

    private fun OnboardingInputLayoutBinding.bindInputField(
        @StringRes hintRes: Int,
        model: OnboardingInputModel,
    ) {
        inputLayout.collapseHintSpace()
        inputLayout.applyInputStyle()
        // The appended asterisk marks the field as required.
        inputLayout.hint = localizationManager.getText(hintRes) + " *"
        inputLayout.editText?.imeOptions = EditorInfo.IME_ACTION_GO
        model.error.observe(viewLifecycleOwner) { onHelperTextChanged(this, it) }
        model.hasFocus.observe(viewLifecycleOwner) { onHintVisibilityChanged(this, it) }
    }

    private fun onHelperTextChanged(binding: OnboardingInputLayoutBinding, error: Int?) {
        // Rebuilt on every error change so it embeds the exampleFormat current at that moment.
        val helperString = localizationManager.getText(R.string.RO, exampleFormat)
        binding.updateErrorPopup(lifecycle, error, localizationManager, helperString)
    }

    private fun onHintVisibilityChanged(binding: OnboardingInputLayoutBinding, hasFocus: Boolean) {
        // The example format is shown as a placeholder only while the field has focus.
        binding.inputLayout.editText?.hint = if (hasFocus) exampleFormat else ""
    }

    // Depends on the chosen option: a typed TIN must be valid, otherwise a no-TIN reason must be picked.
    fun updateNextButton() {
        val viewModel = taxNumberViewModel

        // For example, TIN mode with "123" typed makes enabled equal inputModel.isValid. TIN mode
        // with empty text falls through both checks and ends disabled.
        if (binding.divider1.isSelected && !viewModel.inputModel.text.value.isNullOrEmpty()) {
            viewModel.isConfirmEnabled.postValue(viewModel.inputModel.isValid)
            return
        }

        if (binding.divider2.isSelected) {
            // Enabled only after a reason is picked. A null selectedTaxItem gives false.
            viewModel.isConfirmEnabled.value = ObjectUtils.isNotEmpty(viewModel.selectedTaxItem.value)
            return
        }

        viewModel.isConfirmEnabled.postValue(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached after super.onViewCreated, so the binding and viewLifecycleOwner
        // they use already exist.
        observeViewModel()
    }
}
