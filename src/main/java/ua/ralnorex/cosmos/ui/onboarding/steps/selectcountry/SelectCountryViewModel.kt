/*
 * Builds the rows of a country picker and lets the user narrow them with a search query. The full
 * row list is kept in countries, and filteredCountries shows the subset that matches the latest
 * searchQuery value. The rows come from one of two sources. loadCountries takes a list from the
 * caller, but only when the app was authenticated when this view model was built, and its row
 * clicks only publish selectedCountry. loadPhoneAreaCode reads the countries held by
 * countryCodeManager, and its row clicks also write the phone code and country code back into that
 * manager. Each load also sets the title resource in titleId.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.selectcountry

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R

import ua.ralnorex.cosmos.ui.languageselection.LanguageChangeComponent
import ua.ralnorex.cosmos.ui.onboarding.steps.residence.CountryModel
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.OnboardingCountry
import ua.gartevan.cosmos.data.managers.CountryCodeManager
import ua.gartevan.cosmos.utils.equalsIgnoreCase
import ua.gartevan.cosmos.utils.isAuthenticated
import ua.gartevan.cosmos.utils.logDebug

class SelectCountryViewModel(
    private val app: CosmosApplication,
    private val localizationManager: LocalizationManager,
    private val countryCodeManager: CountryCodeManager,
    languageChangeComponent: LanguageChangeComponent,
) : ViewModel() {

    /**
     * Each new value re-filters the current countries list into filteredCountries.
     */
    val searchQuery = MutableLiveData<String>()

    val filteredCountries = MutableLiveData<List<SelectCountryModel>>()

    val selectedCountry = MutableLiveData<OnboardingCountry>()

    val titleId = MutableLiveData<Int>()

    /**
     * Master list that the search filter reads; each load replaces it, so a query applies to
     * whichever source was loaded last.
     */
    private val countries = mutableListOf<SelectCountryModel>()

    private val languageChangeEvents = languageChangeComponent.currentLanguage

    /**
     * Read once at construction, so a later login or logout does not change what loadCountries
     * does.
     */
    private val loggedIn = app.isAuthenticated()

    init {
        // Filter countries based on the search query
        searchQuery.observeForever { query ->
            filteredCountries.value = countries.filter {
                // Case-insensitive substring match on either field, so a query of "44" matches a
                // row whose phone code is "+44". An empty query matches every row.
                it.name.contains(query, true) || it.phoneCode.contains(query, true)
            }
        }
    }

    private fun populateCountries(
        countries: List<OnboardingCountry>,
        lastSelectCode: String?,
        titleId: Int
    ) {
        // Countries whose code CountryModel.findByCode does not know are dropped, and a missing
        // phone code becomes an empty string.
        val models = countries.mapNotNull { country ->
            CountryModel.findByCode(country.code)?.let { model ->
                SelectCountryModel(
                    flagResId = model.flagResId,
                    name = model.countryName(localizationManager),
                    phoneCode = country.phoneCode ?: "",
                    isSelect = model.code == lastSelectCode,
                    onClick = { setSelectedCountry(country) },
                )
            }
        }
        this.countries.clear()
        this.countries.addAll(models)
        // Shows the whole new list even if a search query was already entered.
        filteredCountries.value = models
        if (titleId != 0) {
            this.titleId.value = titleId
        } else {
            // With no explicit title, the first country decides: a non-empty phone code picks
            // R.string.u30, while a missing or empty one, or an empty list, picks R.string.Hm.
            this.titleId.value = countries.firstOrNull()?.phoneCode?.takeIf { it.isNotEmpty() }
                ?.let {
                    R.string.u30
                } ?: R.string.Hm
        }
    }

    private fun setSelectedCountry(country: OnboardingCountry) {
        selectedCountry.value = country
    }

    /**
     * Writes the choice into the shared countryCodeManager before publishing it, so other users of
     * that manager see the new phone and country codes.
     */
    private fun applySelectedCountry(country: OnboardingCountry) {
        countryCodeManager.phoneCode.value = country.phoneCode
        countryCodeManager.customerCountryCode.value = country.code
        selectedCountry.value = country
    }

    fun loadCountries(
        countries: List<OnboardingCountry>,
        lastSelectCode: String? = null,
        titleId: Int = 0
    ) {
        logDebug(this, "fifi SelectCountry loggedIn=$loggedIn")
        // When not authenticated, nothing is populated and the previous lists stay as they were.
        if (loggedIn) {
            populateCountries(countries, lastSelectCode, titleId)
        }
    }

    fun isLoggedIn(): Boolean = loggedIn


    fun loadPhoneAreaCode() {
        logDebug(this, "fifi loadPhoneAreaCode")
        // A missing stored code falls back to an empty string before the case-insensitive
        // comparison that marks the selected row.
        val selectedCode = countryCodeManager.customerCountryCode.value ?: ""
        filteredCountries.value = countryCodeManager.countriesLiveData.value?.mapNotNull { country ->
            CountryModel.findByCode(country.code)?.let { model ->
                SelectCountryModel(
                    flagResId = model.flagResId,
                    name = model.countryName(localizationManager),
                    phoneCode = country.phoneCode,
                    showPhone = true,
                    isSelect = country.code.equalsIgnoreCase(selectedCode),
                    onClick = {
                        applySelectedCountry(
                            OnboardingCountry(
                                code = country.code,
                                allowed = true,
                                phoneCode = country.phoneCode,
                            )
                        )
                    }
                )
            }
        }
        // If the manager has no country list, filteredCountries becomes null and the master list
        // is left unchanged.
        filteredCountries.value?.let {
            countries.clear()
            countries.addAll(it)
        }
        titleId.value = R.string.u30
    }


}
