/*
 * Backs a web screen with two observable flags and a BaseWebClient, passing the client the loading
 * flag (first of the pair) and the optional navigation and deeplink helpers.
 */
package ua.ralnorex.cosmos.ui.web.base

import androidx.databinding.ObservableBoolean
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.deeplink.DeeplinkParser
import ua.gartevan.cosmos.base.viewmodel.CosmosViewModel

open class BaseWebViewModel : CosmosViewModel {

    // first: loading active, second: error active
    val observableFlags: Pair<ObservableBoolean, ObservableBoolean> = Pair(ObservableBoolean(true), ObservableBoolean(false))

    private val defaultWebClient: BaseWebClient

    /**
     * Subclasses may override this to supply their own client; the default one is built once in
     * the constructor.
     */
    open val webClient: BaseWebClient
        get() = defaultWebClient

    /**
     * JvmOverloads gives Java callers no-argument and one-argument constructors, with the missing
     * helpers set to null.
     */
    @JvmOverloads
    constructor(navAssistant: NavAssistant? = null, deeplinkUtils: DeeplinkParser? = null) {
        defaultWebClient = BaseWebClient(observableFlags.first, navAssistant, deeplinkUtils)
    }
}
