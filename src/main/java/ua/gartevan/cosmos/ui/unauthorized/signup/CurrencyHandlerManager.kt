/*
 * Keeps the sign-up currency choices. A response with data fills a name list and a
 * name-to-currency map, selects the first currency and recomputes whether the picker is enabled.
 * selectedCurrencyEnum resolves the stored name through the map, and selectCurrency also reports
 * the choice to the analytics manager from the application's vendor factory.
 */
package ua.gartevan.cosmos.ui.unauthorized.signup

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.signup.MarketsCurrencyEnum
import com.fenvetro.dxmobile.markets.api.sm.SignUpCurrencyResponseTO
import com.ralmetro.android.R
import kotlinx.coroutines.CoroutineScope
import ua.ralnorex.cosmos.analytics.events.OldFirebaseEvent
import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.utils.logDebug

class CurrencyHandlerManager(
    private val app: CosmosApplication,
    coroutineScope: CoroutineScope
) {
    val currencyEnabled = ObservableBoolean(false)
    val hasMultipleCurrencies = ObservableBoolean(true)



    val currencyNames: MutableList<String> = mutableListOf()
    private val currenciesByName: MutableMap<String, MarketsCurrencyEnum> = HashMap()
    val selectedCurrency: ObservableField<String> = ObservableField()
    val selectedCurrencyEnum: MarketsCurrencyEnum?
        get() = currenciesByName[selectedCurrency.get()]

    fun handleCurrencyResponse(currencyResponse: RestResult<SignUpCurrencyResponseTO>) {
        // A response with null data changes nothing.
        currencyResponse.data?.let { response ->
            hasMultipleCurrencies.set(response.signUpCurrenciesList.size > 1)


           val result =  response.signUpCurrenciesList.filterIsInstance<MarketsCurrencyEnum>().map {
                currenciesByName[it.name()] = it
                it.name()
            }


            // Each response with currencies replaces the selection with the first name, even a
            // name the user picked earlier; an empty result keeps the old selection.
            if (result.isNotEmpty()) {
                selectedCurrency.set(result.first())
            }

            logDebug(this, "fifi handleCurrencyResponse currencyResponse=$currencyResponse")
            logDebug(this, "fifi handleCurrencyResponse result=$result")
            logDebug(this, "fifi handleCurrencyResponse selectedCurrency=${selectedCurrency.get()}")
            currencyNames.clear()
            currencyNames.addAll(result)

            updateCurrencyVisibility()
        }
    }

    fun updateCurrencyVisibility() {
        // A set flag hides the picker; otherwise it shows only when at least one currency name
        // exists.
        val featureDisabled = app.properties.isFeatureEnabled("short_registration.currencies.disabled")
        currencyEnabled.set(!featureDisabled && currencyNames.isNotEmpty())
    }

    fun selectCurrency(currency: String) {
        selectedCurrency.set(currency)
        // The event is logged on every call, including reselecting the current currency.
        app.vendorFactory.getBaseAnalyticsManager().logEvent(
            OldFirebaseEvent(
                nameRes = R.string.event_sign_up_currency_selected,
                param = "currency" to currency
            )
        )
    }



}
