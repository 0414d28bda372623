/*
 * Loads the registration screen's reference data in a fixed order: it waits for network state,
 * fetches currencies and then companies and hands each response to its handler, loads password
 * rules, and finally clears the registration progress flag.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration

import kotlinx.coroutines.CoroutineScope
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.waitForNetworkState

suspend fun RegistrationViewModel.fetchServerData(scope: CoroutineScope): Boolean {
    logDebug(scope, "fifi waitNetConnectedState")
    waitForNetworkState(app)

    logDebug(scope, "fifi fetchCurrencies")
    currencyHandlerManager.handleCurrencyResponse(userRepository.fetchCurrencies())

    logDebug(scope, "fifi fetchCompanies")
    companiesHandler.handleCompanyResponse(userRepository.fetchCompanies())
    // This block runs only when the app properties report ready, so visibility and phone settings
    // are applied after the fetched data. The phone prefix is refreshed only if the feature flag
    // is on.
    app.properties.addPropertiesReadyListener {
        logDebug(scope, "fifi addPropertiesReadyListener")
        currencyHandlerManager.updateCurrencyVisibility()
        companiesHandler.updateCompanyVisibility()
        isPhoneEnabled.set(isFeatureEnabledFor("short_registration.phone.enabled"))
        if (isPhoneEnabled.get()) refreshPhonePrefix()
    }
    logDebug(scope, "fifi fetchPasswordValidator start")
    fetchPasswordRulesSuspend()
    logDebug(scope, "fifi fetchPasswordValidator end")
    return registrationProgress.dispatchValue(false)
}
