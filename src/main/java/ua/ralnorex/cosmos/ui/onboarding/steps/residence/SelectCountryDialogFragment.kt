/*
 * Bottom-sheet dialog that lists countries to pick from, expanded to 90% of the screen height. Its
 * arguments bundle supplies the country array, the last selected code and a title id, which are
 * passed to SelectCountryViewModel.loadCountries. The view model's filteredCountries feed the
 * adapter, and each selectedCountry value fires the caller's callback and closes the sheet. When
 * the user is not logged in, it also calls loadPhoneAreaCode whenever CountryCodeManager publishes
 * countries, and it shows a loading bar while that manager loads. Callers open it through show,
 * which reuses an instance already registered under the same tag.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.residence

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentSelectCountryListDialogBinding

import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

import ua.ralnorex.cosmos.ui.onboarding.steps.selectcountry.SelectCountryAdapter
import ua.ralnorex.cosmos.ui.onboarding.steps.selectcountry.SelectCountryViewModel
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.OnboardingCountry
import ua.gartevan.cosmos.data.managers.CountryCodeManager
import ua.gartevan.cosmos.utils.applyWindowInsetsPadding
import ua.gartevan.cosmos.utils.logDebug

class SelectCountryDialogFragment : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentSelectCountryListDialogBinding

    /**
     * Set only by show and not kept in saved state, so after the fragment is recreated this is
     * null, and a selection then only dismisses the sheet.
     */
    private var onCountrySelected: ((country: OnboardingCountry) -> Unit)? = null

    private val viewModel by viewModel<SelectCountryViewModel>()
    private val countryCodeManager: CountryCodeManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.i)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentSelectCountryListDialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupEdge(view)
        // With the view lifecycle as owner, the layout's data bindings stop when the view is
        // destroyed, even if the fragment instance lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        setupBottomSheet(view)
    }

    private fun setupEdge(view: View) {
        view.applyWindowInsetsPadding(false, navigationBarEdge = true)
    }

    private fun setupBottomSheet(view: View) {
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { bottomSheet->
            val height = (Resources.getSystem().displayMetrics.heightPixels * 0.9).toInt()
            bottomSheet.layoutParams.height = height
            // Assigning the same params object back makes the view request a new layout, so the
            // changed height takes effect.
            bottomSheet.layoutParams = bottomSheet.layoutParams

            val behavior = BottomSheetBehavior.from(bottomSheet)
            // skipCollapsed makes a downward drag hide the sheet instead of stopping at a
            // collapsed height.
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // Runs even when the bottom sheet view is not found, so the list is still set up without
        // the height and state changes.
        setData()
    }

    private fun setData() {
        val adapter = SelectCountryAdapter()
        binding.countryList.apply {
            this.adapter = adapter
            addItemDecoration(PaddingDividerItemDecoration(
                lineColor = R.color.h,
                padding = 20,
                dividerHeight = 1
            ))
        }

        binding.backButton.setOnClickListener {
            dismissAllowingStateLoss()
        }

        viewModel.filteredCountries.observe(viewLifecycleOwner) {
            adapter.setItems(it)
        }
        // dismissAllowingStateLoss closes the sheet without throwing if the host has already saved
        // its state.
        viewModel.selectedCountry.observe(viewLifecycleOwner) { country ->
            onCountrySelected?.invoke(country)
            dismissAllowingStateLoss()
        }

        // If the arguments or the key are missing, or the cast fails, the list falls back to
        // empty.
        val items = arguments?.getParcelableArray("AVAILABLE_COUNTRIES_KEY")
        val contries = (items as? Array<OnboardingCountry>)?.toList() ?: emptyList()

        // A missing titleId or null arguments give 0, and a missing LAST_SELECT_CODE passes null.
        viewModel.loadCountries(
            contries,
            arguments?.getString("LAST_SELECT_CODE"),
            arguments?.getInt("titleId", 0) ?: 0
        )

        if (!viewModel.isLoggedIn()) {
            logDebug(this, "dev [unLogin] observeCountryCodes")
            observeCountryCodes()
            observeLoading()
        }

        binding.searchInput.apply {
            // Swaps the search field between two background drawables as it gains and loses focus.
            setOnFocusChangeListener { bnView, hasFocus ->
                bnView.setBackgroundResource(if (hasFocus) R.drawable.af else R.drawable.bf)
            }
        }
    }

    private fun observeCountryCodes() {
        // Every emission from the manager triggers a reload; the emitted value itself is ignored.
        countryCodeManager.countriesLiveData.observe(viewLifecycleOwner) {
            viewModel.loadPhoneAreaCode()
        }
    }

    private fun observeLoading() {
        countryCodeManager.loadingLiveData.observe(viewLifecycleOwner) { isOnLoading ->
            binding.loadingBar.isVisible = isOnLoading
        }
    }

    companion object {
        fun show(
            fragment: Fragment,
            param: Bundle?,
            onCountrySelected: ((country: OnboardingCountry) -> Unit)?,
        ) {
            // The class's simple name is the tag used both to find an existing instance and to
            // show a new one.
            val tag = SelectCountryDialogFragment::class.java.simpleName

            (fragment.childFragmentManager.findFragmentByTag(tag) as? SelectCountryDialogFragment
                ?: SelectCountryDialogFragment())
                .apply {
                    // An existing instance also receives the new arguments and callback here,
                    // before the dialog check.
                    arguments = param
                    this.onCountrySelected = onCountrySelected
                }
                .takeIf { it.dialog == null }
                ?.show(fragment.childFragmentManager, tag)
        }
    }

}
