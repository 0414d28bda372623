/*
 * A send-email-to-client action for restoring a password. When it detects a disconnect, it
 * completes the error handler with a localized message from the service.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.markets.model.SendEmailToClientAction
import com.ralmetro.android.R

class RestorePasswordAction(context: AtomicRequestContext, listener: RestorePasswordListener,
                            login: String, private val handler: ResponseErrorHandler<*>,
                            private val impl: TransportApiServiceImpl,) : SendEmailToClientAction(context, listener, login) {

    override fun onDisconnectDetection(disconnectedBeforeSending: Boolean) {
        // disconnectedBeforeSending is ignored, so both disconnect cases give the same text.
        handler.complete(impl.localizationManager.getText(R.string.Sc))
    }
}
