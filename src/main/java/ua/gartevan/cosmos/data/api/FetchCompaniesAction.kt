/*
 * Extends GetCompaniesAction so that a detected disconnect completes the error handler with the
 * localized connection-lost text.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.markets.model.actions.GetCompaniesAction
import com.ralmetro.android.R

class FetchCompaniesAction(context: AtomicRequestContext,
                           listener: FetchCompaniesListener,
                           private val handler: ResponseErrorHandler<*>,
                           private val transportApi: TransportApiServiceImpl) : GetCompaniesAction(context, listener) {

    /**
     * This runs whether or not the request was already sent, since beforeSending is not checked.
     * The second argument passed to complete is null.
     */
    override fun onDisconnectDetection(beforeSending: Boolean) {
        handler.complete(transportApi.localizationManager.getText(R.string.connection_lost), null)
    }

}
