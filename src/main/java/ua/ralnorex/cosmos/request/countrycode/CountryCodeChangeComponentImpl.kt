/*
 * Adapts a CountryCodeManager to CountryCodeChangeComponent by exposing its LiveData directly and
 * turning clicks into events on a channel. Construction asks the manager to load the country code
 * if needed, so the LiveData can fill without any further call.
 */
package ua.ralnorex.cosmos.request.countrycode

import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ua.gartevan.cosmos.data.managers.CountryCodeManager

class CountryCodeChangeComponentImpl(
    private val scope: CoroutineScope,
    countryCodeManager: CountryCodeManager
): CountryCodeChangeComponent {

    /**
     * This channel has no buffer, so each send waits until a collector takes the event. With
     * receiveAsFlow, each event reaches only one collector and is never replayed.
     */
    private val clickChannel = Channel<Unit>()

    private val customerCountryCodeLive = countryCodeManager.loadingLiveData
    private val phoneCodeLive = countryCodeManager.phoneCode
    private val codeLive = countryCodeManager.customerCountryCode
    private val isEuCountryLive = countryCodeManager.isEuCountry

    init {
        countryCodeManager.loadCountryCodeIfNeeded()
    }

    override val clickEvents: Flow<Unit>
        get() = clickChannel.receiveAsFlow()

    override val phoneCode: LiveData<String>
        get() = phoneCodeLive

    /**
     * Exposes the manager's isEuCountry flag under the name countries.
     */
    override val countries: LiveData<Boolean>
        get() = isEuCountryLive

    override val code: LiveData<String>
        get() = codeLive

    override fun onClick() {
        // Sending in a coroutine of the given scope keeps onClick non-suspending for UI listeners;
        // the launched send waits while nobody collects.
        scope.launch {
            clickChannel.send(Unit)
        }
    }
}
