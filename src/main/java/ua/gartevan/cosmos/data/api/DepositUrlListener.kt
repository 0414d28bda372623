/*
 * Resumes a coroutine with the DepositUrlResponseTO carried by a live-object update.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.markets.api.deposit.DepositUrlResponseTO
import com.fenvetro.mobtr.model.LiveObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class DepositUrlListener(private val continuation: Continuation<DepositUrlResponseTO?>) : SimpleLiveObjectListener() {
    override fun dataChanged(lo: LiveObject?) {
        // The !! and the non-null cast make a null live object or a missing current value throw
        // instead of resuming.
        val to = lo!!.current as DepositUrlResponseTO
        continuation.resume(to)
    }
}
