/*
 * Onboarding step for entering a phone number. It binds OnboardingPhoneViewModel to the layout and
 * reacts to its LiveData: validity picks a highlighted or normal style for the input block, a
 * non-empty countries event opens the country picker, and request progress toggles loading on the
 * submit button. The highlighted style is used only for a non-empty, invalid number in an
 * unfocused field, and both the validity observer and the delayed focus listener apply this rule.
 * The clear icon stays visible only while the view model's phoneNumber is non-empty.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.phone

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import com.blankj.utilcode.util.ActivityUtils
import com.ralmetro.android.R
import com.ralmetro.android.databinding.OnboardingPhoneBinding

import org.koin.android.viewmodel.ext.android.viewModel

import ua.ralnorex.cosmos.ui.onboarding.steps.residence.SelectCountryDialogFragment
import ua.ralnorex.cosmos.ui.onboarding.view.BaseOnboardingFragment
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.OnboardingCountry

class OnboardingPhoneFragment :
    BaseOnboardingFragment<OnboardingPhoneBinding, OnboardingPhoneViewModel>(R.layout.Uc) {

    val viewModel by viewModel<OnboardingPhoneViewModel>()
    /**
     * Hands the base class the same Koin-provided instance that the fragment binds.
     */
    override fun createViewModel(): OnboardingPhoneViewModel = viewModel

    /**
     * Runs on the main looper so the focus restyling can be posted 200 ms after each focus change.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onBindingCreated(binding: OnboardingPhoneBinding, savedInstanceState: Bundle?) {
        binding.viewModel = viewModel

        viewModel.phoneValidLiveData.observe(viewLifecycleOwner) { valid ->
            updateUiState(binding, valid)
        }

        binding.phoneInput.setOnFocusChangeListener { v, hasFocus ->
            handler.postDelayed({

                // hasFocus is the value captured when focus changed, while validity and the text
                // are read only when the delayed block runs.
                if (viewModel.phoneValidLiveData.value != true && !hasFocus && !TextUtils.isEmpty(binding.phoneInput.text)) {
                    setActiveStyle()
                } else {
                    setInactiveStyle()
                }

            }, 200) // delay hack
        }

        // peekContent reads the event without consuming it; empty lists are ignored, and
        // emitEmptyCountries is called right after the picker opens.
        viewModel.countriesEventLiveData.observe(viewLifecycleOwner, { event ->
            event.peekContent().let { countries ->
                if (countries.isNotEmpty()) {
                    showCountrySelector(countries)
                    viewModel.emitEmptyCountries()
                }
            }
        })

        viewModel.requestInProgress.observe(viewLifecycleOwner) {
            maskLoadingHelper.setLoading(it, binding.submitButton)
        }
        binding.thirdIcon.setOnClickListener {
            binding.phoneInput.text = null
        }
        // Focus is requested on bind only when the field does not already have it.
        if (!binding.phoneInput.hasFocus()) {
            binding.phoneInput.requestFocus()
        }


    }

    private fun setInactiveStyle() {
        // bindingOrNull makes a delayed focus callback that fires after the view is gone do
        // nothing; resources are resolved against the top activity.
        bindingOrNull?.apply {
            bodyLayout.background =
                ContextCompat.getDrawable(ActivityUtils.getTopActivity(), R.drawable.E)
            titleText.setTextColor(
                ContextCompat.getColor(ActivityUtils.getTopActivity(), R.color.H1)
            )
            spacerView.background =
                ContextCompat.getDrawable(ActivityUtils.getTopActivity(), R.color.K1)
            countryText.isVisible = false
        }
    }

    private fun setActiveStyle() {
        // Same null-safe pattern as the normal style; this one also reveals the country text.
        bindingOrNull?.apply {
            bodyLayout.background =
                ContextCompat.getDrawable(ActivityUtils.getTopActivity(), R.drawable.G)
            titleText.setTextColor(
                ContextCompat.getColor(ActivityUtils.getTopActivity(), R.color.D0)
            )
            spacerView.background =
                ContextCompat.getDrawable(ActivityUtils.getTopActivity(), R.color.D0)
            countryText.isVisible = true
        }
    }

    /**
     * The picker gets the countries and the current phone code under its bundle keys; on selection
     * the view model receives the country and the field's text is assigned back to itself.
     */
    private fun showCountrySelector(countriesModel: List<OnboardingCountry>) {
        SelectCountryDialogFragment.show(
            this,
            bundleOf(
                "AVAILABLE_COUNTRIES_KEY" to countriesModel.toTypedArray(),
                "LAST_SELECT_CODE" to viewModel.phoneCodeLiveData.value
            )
        ) { country ->
            viewModel.onCountrySelected(country)
            binding.phoneInput.text = (binding.phoneInput.text)
        }
    }

    private fun updateUiState(
        binding: OnboardingPhoneBinding,
        valid: Boolean,
    ) {
        // Example: an invalid "12" in an unfocused field gets the highlighted style, while the
        // same text with focus, or an empty field, gets the normal one.
        if (!valid && !binding.phoneInput.hasFocus() && !TextUtils.isEmpty(binding.phoneInput.text)) { // wrong phone & no focus & not empty phone
            setActiveStyle()
        } else { // other cases
            setInactiveStyle()
        }
        binding.thirdIcon.isVisible = !TextUtils.isEmpty(viewModel.phoneNumber)
    }
}
