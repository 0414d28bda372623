/*
 * Resumes a coroutine with the SignUpInfoResponse carried by a live-object update.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.markets.api.sm.SignUpInfoResponse
import com.fenvetro.mobtr.model.LiveObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class SignUpInfoListener(private val continuation: Continuation<SignUpInfoResponse?>) : SimpleLiveObjectListener() {

    override fun dataChanged(lo: LiveObject) {
        // The non-null cast throws if current is null or another type, even though the
        // continuation accepts null.
        continuation.resume(lo.current as SignUpInfoResponse)
    }
}
