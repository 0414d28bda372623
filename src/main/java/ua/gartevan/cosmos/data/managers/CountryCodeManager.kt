/*
 * Fetches the country list from the repository in a coroutine and publishes it through LiveData,
 * together with a default phone code, the customer's country code and a flag taken from a fixed
 * code set. loadCountryCodes sets loading, clears the list, awaits repository.getCountryCodes()
 * and, for a response with data, posts each derived value before clearing loading.
 * loadCountryCodeIfNeeded starts a fetch only while no non-empty list is held.
 */
package ua.gartevan.cosmos.data.managers

import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.request.countrycode.Countries
import ua.ralnorex.cosmos.request.countrycode.CountryCodeResponse
import ua.gartevan.cosmos.data.repositories.UnauthorizedUserRepository
import ua.gartevan.cosmos.utils.equalsIgnoreCase
import ua.gartevan.cosmos.utils.logDebug

class CountryCodeManager(
    private val repository: UnauthorizedUserRepository,
    private val scope: CoroutineScope
) {

    private val countries = CosmosLiveData(listOf<Countries>())
    val countriesLiveData: LiveData<List<Countries>>
        get() = countries

    /**
     * A null value counts as no countries, so this stays false until a non-empty list arrives.
     */
    fun hasCountries(): Boolean {
        return countries.value?.isNotEmpty() ?: false
    }

    private val loading = CosmosLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean>
        get() = loading

    fun loadCountryCodeIfNeeded() {
        logDebug(this, "fifi loadCountryCodeIfNeeded")
        if (!hasCountries()) {
            loadCountryCodes()
        }
    }


    fun loadCountryCodes() {
        scope.launch {
            loading.setValueIfChanged(true)
            // Clearing first makes hasCountries() false for the whole fetch, and a fetch without
            // data leaves the list empty.
            countries.setValueIfChanged(emptyList())
            val resource = repository.getCountryCodes()
            // Without data only the loading flag changes; phoneCode, customerCountryCode and
            // isEuCountry keep their previous values.
            if (resource.hasData()) {
                val result: CountryCodeResponse? =
                    resource.data
                if (result != null) {
                    val newCountries: List<Countries>? = result.countries
                    val customerCountryCodeFromService = result.customerCountryCode
                    // Matching ignores case, so customer code "UA" picks a country whose code is
                    // "ua"; a null customer code is compared as an empty string.
                    val defaultCountry: Countries? = newCountries?.firstOrNull { country ->
                        country.code.equalsIgnoreCase(customerCountryCodeFromService ?: "")
                    }
                    // Fallback order is the matched country's phone code, then the first
                    // country's, then "+00" when the list is null or empty.
                    val phoneCodeFromService =
                        defaultCountry?.phoneCode
                            ?: newCountries?.getOrNull(0)?.phoneCode
                            ?: "+00"
                    phoneCode.postValue(phoneCodeFromService)
                    customerCountryCode.postValue(customerCountryCodeFromService ?: "")
                    countries.postValue(newCountries ?: emptyList())

                    val customerCountryCodeFromServiceValue = customerCountryCodeFromService ?: ""
                    // Lowercasing lets "DE" find "de" in the set; a null customer code becomes ""
                    // and gives false.
                    isEuCountry.postValue(euCountryCodeSet.contains(customerCountryCodeFromServiceValue.lowercase()))
                }

            }
            loading.setValueIfChanged(false)

        }
    }


    /**
     * phoneCode, customerCountryCode and isEuCountry are set only by loadCountryCodes, so they
     * hold no value before the first response with data.
     */
    val phoneCode = CosmosLiveData<String>()


    val customerCountryCode = CosmosLiveData<String>()


    // Country codes treated as EU
    private val euCountryCodes = listOf(
        "at", "bg", "hr", "cy", "dk", "ee", "fi", "fr", "de", "gr",
        "hu", "is", "ie", "it", "lv", "li", "lt", "lu", "mt", "nl",
        "no", "pl", "pt", "ro", "sk", "si", "es", "se"
    )


    /**
     * Entries are lowercase, which is why the lookup in loadCountryCodes lowercases the customer
     * code first.
     */
    private val euCountryCodeSet: Set<String> = setOf(
        "at", "bg", "hr", "cy", "dk", "ee", "fi", "fr", "de", "gr",
        "hu", "is", "ie", "it", "lv", "li", "lt", "lu", "mt", "nl",
        "no", "pl", "pt", "ro", "sk", "si", "es", "se"
    )

    val isEuCountry = CosmosLiveData<Boolean>()


}
