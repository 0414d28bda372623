/*
 * Runs the onboarding address step, with an auto-complete search list and a four-field manual
 * entry form, both driven by OnboardingAddressViewModel. After the base class has run,
 * onViewCreated first wires the observers and then sets up the views. Prediction lists from the
 * auto-search model are pushed into the adapter. The request-progress flag toggles the loading
 * state on the manual form's submit button. Each manual field gets its hint, IME action and error
 * popup, and Next in one field moves focus along a fixed chain that ends at the zip code field.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.address

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralmetro.android.R
import com.ralmetro.android.databinding.EnterManuallyLayoutBinding
import com.ralmetro.android.databinding.OnboadringSingleInputLayoutBinding
import com.ralmetro.android.databinding.OnboardingAddressBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.ui.onboarding.entity.InputActionModel
import ua.ralnorex.cosmos.ui.onboarding.steps.address.adapter.AutoCompleteAdapter
import ua.ralnorex.cosmos.ui.onboarding.steps.address.extention.updateErrorPopup
import ua.ralnorex.cosmos.ui.onboarding.steps.address.model.InputModel
import ua.ralnorex.cosmos.ui.onboarding.view.BaseOnboardingFragment
import ua.gartevan.cosmos.utils.clearItemDecorations
import ua.gartevan.cosmos.utils.collapseHintSpace
import ua.gartevan.cosmos.utils.observeInFragment
import ua.gartevan.cosmos.utils.tintImageView

class OnboardingAddressFragment :
    BaseOnboardingFragment<OnboardingAddressBinding, OnboardingAddressViewModel>(
        R.layout.Oc
    ) {

    /**
     * Koin supplies this instance, and the same object goes to the base class through
     * createViewModel and to the layout's data-binding variable.
     */
    private val addressViewModel: OnboardingAddressViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
        setupViews()
    }

    override fun onBindingCreated(
        binding: OnboardingAddressBinding,
        savedInstanceState: Bundle?
    ) {
        binding.viewModel = addressViewModel
    }

    override fun createViewModel() = addressViewModel

    /**
     * Creates a new adapter on each call and clears the list's existing item decorations before
     * attaching it.
     */
    private fun initObservers() {
        val autoCompleteAdapter = AutoCompleteAdapter()

        binding.autoSearchLayout.resultsList.apply {
            layoutManager = LinearLayoutManager(context)
            clearItemDecorations()
            adapter = autoCompleteAdapter
        }

        observeInFragment(addressViewModel.autoSearchModel.predictionsState) { predictions ->
            autoCompleteAdapter.setItems(predictions)
        }

        // Observing with viewLifecycleOwner ties the observer to the view's lifetime rather than
        // to the fragment instance.
        addressViewModel.requestInProgress.observe(viewLifecycleOwner) {
            maskLoadingHelper.setLoading(it, binding.enterManuallyLayout.submitButton)
        }
    }

    private fun setupViews() {
        binding.autoSearchLayout.apply {

            inputLayout.collapseHintSpace()
            // Finds the Material TextInputLayout end icon by its library id so it can be tinted
            // with the app colour.
            inputLayout.findViewById<ImageView>(com.google.android.material.R.id.text_input_end_icon)
                .tintImageView(R.color.V1)
        }

        bindEnterManually(binding.enterManuallyLayout)

    }

    /**
     * The binding parameter shadows the fragment's own binding. The layout's floating hint is
     * cleared and the localized text goes on the EditText instead, so it appears only as
     * placeholder text. Errors from the model reach updateErrorPopup while the view lifecycle
     * lasts.
     */
    private fun bindSingleInput(
        binding: OnboadringSingleInputLayoutBinding,
        @StringRes hint: Int,
        inputModel: InputModel,
        imeAction: Int,
    ) {
        binding.layout.collapseHintSpace()
        binding.layout.hint = null
        binding.layout.editText?.imeOptions = imeAction
        binding.layout.editText?.hint = localizationManager.getText(hint)
        inputModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.updateErrorPopup(lifecycle, it, localizationManager)
        }
    }

    fun bindEnterManually(binding: EnterManuallyLayoutBinding) {
        val model = addressViewModel.enterManuallyModel

        bindSingleInput(binding.thirdInput, R.string.YN, model.addressInput, EditorInfo.IME_ACTION_NEXT)
        bindSingleInput(binding.firstInput, R.string.WN, model.buildNoInput, EditorInfo.IME_ACTION_NEXT)
        bindSingleInput(binding.secondInput, R.string.XN, model.cityInput, EditorInfo.IME_ACTION_NEXT)
        bindSingleInput(binding.fourthInput, R.string.ZN, model.zipCodeInput, EditorInfo.IME_ACTION_GO)

        // Address Next focuses firstInput (building number), building number Next focuses
        // secondInput (city), and city Next focuses fourthInput (zip). The zip field uses GO and
        // has no action observer here.
        model.addressInput.actionLiveData.observe(viewLifecycleOwner) { focusFirstFieldOnNext(binding, it) }
        model.buildNoInput.actionLiveData.observe(viewLifecycleOwner) { focusSecondFieldOnNext(binding, it) }
        model.cityInput.actionLiveData.observe(viewLifecycleOwner) { focusThirdFieldOnNext(binding, it) }
    }

    /**
     * Any action id other than IME_ACTION_NEXT is ignored, so focus moves only on Next.
     */
    private fun focusFirstFieldOnNext(binding: EnterManuallyLayoutBinding, model: InputActionModel) {
        if (model.actionId == EditorInfo.IME_ACTION_NEXT) {
            binding.firstInput.layout.editText?.requestFocus()
        }
    }

    private fun focusSecondFieldOnNext(binding: EnterManuallyLayoutBinding, model: InputActionModel) {
        if (model.actionId == EditorInfo.IME_ACTION_NEXT) {
            binding.secondInput.layout.editText?.requestFocus()
        }
    }

    private fun focusThirdFieldOnNext(binding: EnterManuallyLayoutBinding, model: InputActionModel) {
        if (model.actionId == EditorInfo.IME_ACTION_NEXT) {
            binding.fourthInput.layout.editText?.requestFocus()
        }
    }

}
