/*
 * A sign-up action that, when it detects a disconnect, completes the given error handler with a
 * localized text from the service's localization manager.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.markets.api.MarketsSignUpTO
import com.fenvetro.dxmobile.markets.model.MarketsSignUpAction
import com.ralmetro.android.R

class RegisterSignUpAction(listener: RegisterListener, signUpTO: MarketsSignUpTO,
                           private val handler: ResponseErrorHandler<*>,
                           private val impl: TransportApiServiceImpl,
                           context: AtomicRequestContext) : MarketsSignUpAction(context, listener, signUpTO) {

    override fun onDisconnectDetection(disconnectedBeforeSending: Boolean) {
        // The same message is used whether or not the request was sent before the disconnect.
        handler.complete(impl.localizationManager.getText(R.string.Sc))
    }
}
