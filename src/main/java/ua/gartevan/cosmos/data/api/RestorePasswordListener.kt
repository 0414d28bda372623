/*
 * Resolves a restore-password request. An empty error resumes the continuation with a success;
 * otherwise the error message and the response go to the error handler.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.markets.api.SendEmailToClientActionResponseTO
import com.fenvetro.mobtr.model.LiveObject
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import ua.gartevan.cosmos.data.managers.RestResult

class RestorePasswordListener(private val continuation: CancellableContinuation<RestResult<SendEmailToClientActionResponseTO>>,
                              private val handler: ResponseErrorHandler<SendEmailToClientActionResponseTO>) : SimpleLiveObjectListener() {

    override fun dataChanged(liveObject: LiveObject) {
        val response = liveObject.current as SendEmailToClientActionResponseTO
        // On failure this listener does not resume the continuation itself, and leaves that to the
        // handler. The cast above throws if the current value has another type.
        if (response.error.isEmpty()) continuation.resume(RestResult.success(response))
        else handler.complete(response.error.message, response)
    }

}
