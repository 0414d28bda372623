/*
 * Shows a filterable country picker and returns the chosen country to the previous navigation
 * screen. On binding, it wires the view model into the layout, feeds filteredCountries into the
 * adapter and listens on selectedCountry, and only then calls loadCountries with the countries and
 * last code taken from the arguments. A selection is written into the previous back stack entry's
 * SavedStateHandle under SELECTED_COUNTRY_CODE before this screen is popped, so the caller can
 * read it when it resumes.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.selectcountry

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.ralmetro.android.R
import com.ralmetro.android.databinding.SelectCountryFragmentBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.base.BindingFragment
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.OnboardingCountry

class SelectCountryFragment : BindingFragment<SelectCountryFragmentBinding>() {
    override val layoutId: Int = R.layout.select_country_fragment
    private val viewModel by viewModel<SelectCountryViewModel>()

    override fun onBindingCreated(
        binding: SelectCountryFragmentBinding,
        savedInstanceState: Bundle?,
    ) {
        // The view lifecycle owner lets LiveData bound in the layout update and stop with the view
        // rather than with the fragment.
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setModel(viewModel)
        val adapter = SelectCountryAdapter()
        binding.countryList.setAdapter(adapter)

        binding.imageView.setOnClickListener { onBackClick() }

        viewModel.filteredCountries.observe(viewLifecycleOwner) { countries ->
            adapter.setItems(countries)
        }

        viewModel.selectedCountry.observe(viewLifecycleOwner) { onCountrySelected(it) }

        // A missing or differently typed array becomes an empty list, and a missing code is passed
        // as null.
        viewModel.loadCountries(
            (arguments?.getParcelableArray(AVAILABLE_COUNTRIES_KEY) as? Array<OnboardingCountry>)
                ?.toList()
                ?: emptyList(),
            arguments?.getString(LAST_SELECT_CODE),
        )
    }

    private fun onBackClick() {
        findNavController().popBackStack()
    }

    // Stores the chosen country in the back stack entry's saved state, then leaves the screen.
    private fun onCountrySelected(country: OnboardingCountry): Boolean {
        val result = findNavController()

        // With no previous entry nothing is stored, but the pop still happens.
        result.previousBackStackEntry
            ?.savedStateHandle
            ?.set(SELECTED_COUNTRY_CODE, country)
        return result.popBackStack()
    }

    companion object {
        const val AVAILABLE_COUNTRIES_KEY = "AVAILABLE_COUNTRIES_KEY"
        const val LAST_SELECT_CODE = "LAST_SELECT_CODE"
        const val SELECTED_COUNTRY_CODE = "COUNTRY_SELECTION_REQUEST_KEY"
    }
}
