/*
 * Decides where the onboarding start screen goes once start() is called. start() first clears
 * stored onboarding data. A user whose registration is complete then gets a proof-of-id check;
 * anyone else goes through the country-selection or restored-step decision. Lasting state goes out
 * through LiveData fields, and one-shot signals go through channels exposed as flows. Any failure
 * becomes a ShowMessage on errorFlow followed by a navigationFlow signal, and
 * onRegistrationClosed() reuses the completed-registration path.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.start

import androidx.lifecycle.MutableLiveData
import ua.ralnorex.cosmos.ui.onboarding.entity.OnboardingStep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.core.action.navigation.ShowMessage
import ua.ralnorex.cosmos.core.error.throwIfError
import ua.ralnorex.cosmos.core.error.toShowMessage
import ua.ralnorex.cosmos.ui.onboarding.UserUtils
import ua.ralnorex.cosmos.ui.onboarding.steps.terms.presentation.OpenSumsub
import ua.ralnorex.cosmos.ui.onboarding.usecase.OnboardingNavigationUseCase
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.CheckCustomerNeedSpecifyCountryExecutor
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.request.RequestParams

class OnboardingStartViewModel(
    private val app: CosmosApplication,
    private val checkCustomerNeedSpecifyCountryExecutor: CheckCustomerNeedSpecifyCountryExecutor,
    onboardingNavigationUseCase: OnboardingNavigationUseCase,
    private val localizationManager: LocalizationManager,
) : ViewModel() {

    private val navigationUseCase = onboardingNavigationUseCase

    val countrySelectionLiveData = MutableLiveData<Event<Boolean>>()
    val navigationLiveData = MutableLiveData<OnboardingStep>()
    val registrationCompletedLiveData = MutableLiveData<Unit>()
    val fullRegistrationLiveData = MutableLiveData<Event<Boolean>>()

    /**
     * Channel<Unit>() is a rendezvous channel, so each send suspends its coroutine until a
     * collector of the matching flow receives the value.
     */
    private val countrySelectionChannel = Channel<Unit>()
    val countrySelectionFlow = countrySelectionChannel.receiveAsFlow()

    private val registrationChannel = Channel<Unit>()
    val registrationFlow = registrationChannel.receiveAsFlow()

    private val errorChannel = Channel<ShowMessage>()
    val errorFlow = errorChannel.receiveAsFlow()

    private val navigationChannel = Channel<Unit>()
    val navigationFlow = navigationChannel.receiveAsFlow()

    /**
     * Example: country selection on and needSpecifyCountry true only marks registration completed.
     * Country selection off with needSpecifyCountry true takes the else branch, and any resulting
     * Event carries false.
     */
    private suspend fun handleCountrySelectionAndOnboarding() {
        // The reset runs before the network check, so it still happens when that check throws.
        OpenSumsub.reset()
        val needSpecifyCountry = fetchNeedSpecifyCountry()

        if (isCountrySelectionEnabled() && needSpecifyCountry) {
            registrationCompletedLiveData.value = Unit
        } else {
            // Because of the rendezvous send, the LiveData updates below wait until
            // countrySelectionFlow is being collected.
            countrySelectionChannel.send(Unit)

            val isOnboardingFinished = navigationUseCase.isOnboardingFinished()
            val customerUser = navigationUseCase.fetchCustomerUser()

            // The != true comparison treats a null customer or a null isRegulationSVG as not
            // regulated.
            if (isOnboardingFinished || (!isNativeOnboardingEnabled() && customerUser?.isRegulationSVG != true)) {
                countrySelectionLiveData.value =
                    Event(isCountrySelectionEnabled() && !needSpecifyCountry)
            } else {
                navigationLiveData.value = navigationUseCase.restoreOnboardingStep()
            }
        }
    }

    private fun handleFullRegistrationCompleted() {
        // Runs as its own coroutine, out of reach of the try in start(), so it reports its own
        // failures the same way.
        viewModelScope.launch {
            try {
                if (navigationUseCase.repository.isProofOfIdVerified()) {
                    fullRegistrationLiveData.value = Event(true)
                } else {
                    // This suspends until registrationFlow is collected, and the same holds for
                    // the error and navigation sends below.
                    registrationChannel.send(Unit)
                }
            } catch (exception: Throwable) {
                errorChannel.send(exception.toShowMessage(localizationManager))
                navigationChannel.send(Unit)
            }
        }
    }

    fun onRegistrationClosed() {
        // This tests the same condition as start() but skips clearing onboarding data.
        if (UserUtils.isRegistrationCompleted(UserInfoLO.getInstance(app.registry).userInfo)) handleFullRegistrationCompleted()
        else viewModelScope.launch { navigationChannel.send(Unit) }
    }

    /**
     * The feature flags are read on every call rather than cached, so one pass can query the same
     * key twice.
     */
    private fun isCountrySelectionEnabled(): Boolean =
        app.properties.isFeatureEnabled("short_registration.country_selection.enabled")

    private fun isNativeOnboardingEnabled(): Boolean =
        app.properties.isFeatureEnabled("native_onboarding.enabled")

    /**
     * Exceptions from execute or throwIfError propagate to the catch in start(), and null data
     * counts as false.
     */
    private suspend fun fetchNeedSpecifyCountry(): Boolean {
        val result = checkCustomerNeedSpecifyCountryExecutor
            .execute(RequestParams(this))
        result.throwIfError()
        return result.data ?: false
    }

    fun start() {
        viewModelScope.launch {
            try {
                // Clearing comes first on every start, so a failure here skips both branches and
                // goes straight to the catch.
                navigationUseCase.repository.clearOnboardingData()

                if (UserUtils.isRegistrationCompleted(UserInfoLO.getInstance(app.registry).userInfo)) {
                    handleFullRegistrationCompleted()
                } else {
                    handleCountrySelectionAndOnboarding()
                }
            } catch (exception: Throwable) {
                // Only a failure reports the error and then notifies the navigation channel
                errorChannel.send(exception.toShowMessage(localizationManager))
                navigationChannel.send(Unit)
            }
        }
    }
}
