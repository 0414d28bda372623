/*
 * Shows the residence onboarding step by binding its layout to OnboardingResidenceViewModel and
 * reacting to that view model's streams. Step events navigate to the next onboarding step, and
 * navigation events open funnel registration on the host activity. A regulation notice is rendered
 * as HTML with tappable links. Country pickers requested by the view model open as a dialog. The
 * pending ShowCountryPickerModel is kept in a field until a result arrives through the dialog
 * callback or through the back stack saved state; its onSelected then runs and the field is
 * cleared.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.residence

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.util.Utils
import com.ralmetro.android.R
import com.ralmetro.android.databinding.OnboardingResidenceBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.base.BindingFragment
import ua.ralnorex.cosmos.core.fragment.showMessage
import ua.ralnorex.cosmos.ui.languageselection.bindLanguageIcon
import ua.ralnorex.cosmos.ui.onboarding.navigateToOnboardingStep
import ua.ralnorex.cosmos.ui.onboarding.openFunnelRegistration
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.OnboardingCountry
import ua.gartevan.cosmos.base.CosmosTransportActivity
import ua.gartevan.cosmos.utils.applyWindowInsetsPaddingDefaults
import ua.gartevan.cosmos.utils.enableLayoutTransitions
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.observeInFragment
import ua.gartevan.cosmos.utils.setHtmlText
import ua.gartevan.cosmos.utils.watchInViewLifecycle

class OnboardingResidenceFragment :
    BindingFragment<OnboardingResidenceBinding>() {

    private val viewModel by viewModel<OnboardingResidenceViewModel>()
    /**
     * Picker request awaiting a result: set when pickerFlow emits and cleared once a selection is
     * delivered, so a later result finds null and invokes nothing.
     */
    private var countryPickerModel: ShowCountryPickerModel? = null

    private val localizationManager: LocalizationManager by inject()
    override val layoutId: Int = R.layout.onboarding_residence

    /**
     * The cast runs on every access, so a host that is not a CosmosTransportActivity throws
     * ClassCastException.
     */
    private val transportActivity: CosmosTransportActivity
        get() = requireActivity() as CosmosTransportActivity

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupEdge(view)
    }

    private fun setupEdge(view: View) {
        view.applyWindowInsetsPaddingDefaults(true, true, false)
    }

    override fun onBindingCreated(
        binding: OnboardingResidenceBinding,
        savedInstanceState: Bundle?
    ) {
        binding.setViewModel(viewModel)

        binding.contentLayout.enableLayoutTransitions()

        binding.headerImage.setOnClickListener {
            openChat()
        }

        // Every step event clears the continue button's loading flag, even one already handled;
        // navigation runs only when getContentIfNotHandled returns content.
        viewModel.stepLiveData.observe(viewLifecycleOwner) { event ->
            viewModel.continueLoadingLiveData.value = false
            event.getContentIfNotHandled()?.let { step ->
                navigateToOnboardingStep(
                    step = step
                )
            }
        }

        viewModel.navigationEventLiveData.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { content ->
                transportActivity.openFunnelRegistration(content)
            }
        }

        observeInFragment(viewModel.messageFlow) {
            showMessage(it, notificationHelper, localizationManager)
        }

        observeRegulationText()

        bindLanguageIcon(
            component = viewModel.languageChangeComponent,
            imageView = binding.iconImage,
            lifecycleOwner = viewLifecycleOwner,
            fragment = this
        )

        observeCountrySelection()

        observeOpenCountryPicker()

        // The loading flag comes from the view model and is also reset to false by each step event
        // above.
        viewModel.continueLoadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            maskLoadingHelper.setLoading(isLoading, binding.continueButton, false, 30000L)
        }

        viewModel.secondaryCountryPicker.selectedCountry.observe(viewLifecycleOwner) {
            logDebug("fifi otherNationalityCountryPickerModel.selectedCountry=$it")
        }

        viewModel.secondaryCountryPicker.stateResId.observe(viewLifecycleOwner) {
            binding.countryPicker2.alignArrowToView(it)
        }

        // Each countriesLoadedFlow emission dismisses the host's progress indicator for as long as
        // the view lifecycle lasts.
        watchInViewLifecycle(viewModel.countriesLoadedFlow) {
            transportActivity.dismissProgress()
        }
    }

    /**
     * A null regulation leaves the current title text unchanged.
     */
    private fun observeRegulationText() {
        viewModel.regulationTextLiveData.observe(viewLifecycleOwner) { regulation ->

            if (regulation == null) return@observe

            val description = regulation.description
            // With a non-blank description the template gets four arguments. The company name and
            // description are each replaced by the localization map value under their dynamic key
            // when one is found. The last argument is the link text built from urlId and code.
            val text = if (!description.isNullOrBlank()) {
                localizationManager.getText(
                    regulation.textId,
                    localizationManager.getLocalizationMap()[regulation.dynamicCompanyNameKey]
                        ?: regulation.companyName,
                    localizationManager.getLocalizationMap()[regulation.dynamicDescriptionKey]
                        ?: description,
                    localizationManager.getText(regulation.urlId, regulation.code)
                )
            } else {
                // Without a description only the link text is formatted into the template, and
                // code is not used.
                localizationManager.getText(regulation.textId, localizationManager.getText(regulation.urlId))
            }

            // If setHtmlText throws, the title falls back to the Utils.fromHtml result assigned
            // directly.
            runCatching {
                binding.titleText.setHtmlText(text)
            }.onFailure {
                binding.titleText.text = Utils.fromHtml(text)
            }

            // Without LinkMovementMethod the link spans in the text would not respond to taps.
            binding.titleText.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Receives a country chosen on another destination through the current back stack entry's
     * saved state; with no current entry nothing is observed.
     */
    private fun observeCountrySelection() {
        findNavController().currentBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
            savedStateHandle.getLiveData<OnboardingCountry>("COUNTRY_SELECTION_REQUEST_KEY").observe(viewLifecycleOwner) {
                countryPickerModel?.onSelected?.invoke(it)
                countryPickerModel = null
                // Removing the key after delivery stops a recreated view from receiving the same
                // country again.
                savedStateHandle.remove<OnboardingCountry>("COUNTRY_SELECTION_REQUEST_KEY")
            }
        }
    }

    private fun observeOpenCountryPicker() {
        // Collection is tied to the view lifecycle's scope. Each emitted model replaces any
        // pending one and opens a new dialog.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pickerFlow.collect {
                countryPickerModel = it
                showCountryPicker()
            }
        }
    }

    /**
     * Countries are turned into an array for the Bundle. If no model is pending, both arguments
     * are null.
     */
    private fun showCountryPicker() {
        SelectCountryDialogFragment.show(
            fragment = this,
            param = bundleOf(
                "AVAILABLE_COUNTRIES_KEY" to countryPickerModel?.countries?.toTypedArray(),
                "LAST_SELECT_CODE" to countryPickerModel?.lastSelectCode
            ),
            onCountrySelected = {
                countryPickerModel?.onSelected?.invoke(it)
                countryPickerModel = null
            }
        )
    }
}
