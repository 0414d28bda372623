/*
 * Currencies request that sends responses to CurrenciesListener and overrides disconnect detection
 * to report a localized message through the supplied ResponseErrorHandler.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.markets.model.GetCurrenciesAction
import com.ralmetro.android.R

internal class CurrenciesRequestAction(contextMonitor: AtomicRequestContext,
                                       responseListener: CurrenciesListener,
                                       private val handler: ResponseErrorHandler<*>,
                                       private val transportApiServiceImpl: TransportApiServiceImpl
) : GetCurrenciesAction(contextMonitor, responseListener) {

    /**
     * beforeSending is ignored: a disconnect found before or after sending passes the same
     * R.string.Sc text, looked up via the service's localization manager, to complete.
     */
    override fun onDisconnectDetection(beforeSending: Boolean) {
        handler.complete(transportApiServiceImpl.localizationManager.getText(R.string.Sc))
    }

}
