/*
 * Extends LoginAction, passing the context, manager, credentials and push-app data in the order
 * LoginAction takes them. When a disconnect is detected it completes the error handler with the
 * localized connection-lost text.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.api.authentication.CredentialsTO
import com.fenvetro.dxmarket.api.authentication.PushAppTO
import com.fenvetro.dxmarket.client.auth.AuthManager
import com.fenvetro.dxmarket.client.auth.LoginAction
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.ralmetro.android.R

class TransportLoginAction(context: AtomicRequestContext?,
                           to: CredentialsTO?,
                           private val handler: ResponseErrorHandler<*>,
                           private val transportApi: TransportApiServiceImpl,
                           manager: AuthManager?,
                           to1: PushAppTO?) : LoginAction(context, manager, to, to1) {

    /**
     * Unlike FetchCompaniesAction, this passes only the message to complete; beforeSending is not
     * consulted.
     */
    override fun onDisconnectDetection(beforeSending: Boolean) {
        handler.complete(transportApi.localizationManager.getText(R.string.connection_lost))
    }

}
