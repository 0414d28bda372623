/*
 * Resumes a suspended delete-alert call with true when the SetAlertResponse error equals
 * ErrorTO.EMPTY, and with false for any other error.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.api.ErrorTO
import com.fenvetro.dxmarket.api.pricealerts.SetAlertResponse
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.mobtr.model.LiveObject
import kotlin.coroutines.Continuation
import kotlin.Result

class DeleteAlertListener(private val continuation: Continuation<Boolean>) : SimpleLiveObjectListener() {

    override fun dataChanged(liveObject: LiveObject?) {
        // A null live object or null current value throws at the !! below rather than resuming.
        val response = liveObject?.current as SetAlertResponse?
        continuation.resumeWith(Result.success(response!!.error == ErrorTO.EMPTY))
    }

}
