/*
 * Resumes a continuation with the SetAlertResponse carried by a live-object update.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.api.pricealerts.SetAlertResponse
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.mobtr.model.LiveObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class SetAlertChangesListener(private val continuation: Continuation<SetAlertResponse?>): SimpleLiveObjectListener() {
    override fun dataChanged(liveObject: LiveObject?) {
        // A null live object or a null current value resumes with null. A non-null value of
        // another type throws.
        continuation.resume(liveObject?.current as SetAlertResponse?)
    }
}
