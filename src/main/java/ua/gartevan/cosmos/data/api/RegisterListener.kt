/*
 * Completes a suspended registration request when the sign-up action's response arrives, by
 * resuming the continuation with a successful RestResult.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmobile.markets.api.MarketsSignUpActionResponseTO
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.mobtr.model.LiveObject
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.utils.logDebug

class RegisterListener(private val continuation: CancellableContinuation<RestResult<MarketsSignUpActionResponseTO>>) :
    SimpleLiveObjectListener() {

    override fun dataChanged(liveObject: LiveObject) {
        // Every update is treated as a success. A current value of any other type throws
        // ClassCastException instead of resuming.
        val response = liveObject.current as MarketsSignUpActionResponseTO
        logDebug(this, "fifi MarketsSignUpAction success")
        continuation.resume(RestResult.success(response))
    }

}
