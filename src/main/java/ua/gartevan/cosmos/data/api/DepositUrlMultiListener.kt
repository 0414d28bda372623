/*
 * Multi-listener counterpart of DepositUrlListener: on a change it detaches itself from the live
 * object, then resumes the coroutine with the DepositUrlResponseTO.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.client.util.MultiLiveObjectListener
import com.fenvetro.dxmobile.markets.api.deposit.DepositUrlResponseTO
import com.fenvetro.mobtr.model.LiveObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class DepositUrlMultiListener(private val continuation: Continuation<DepositUrlResponseTO?>) : MultiLiveObjectListener() {
    override fun dataChangedImpl(lo: LiveObject?) {
        // Removal comes first, so this listener gets no further updates once the continuation is
        // resumed.
        lo!!.removeLiveObjectListener(this)
        val urlTO = lo.current as DepositUrlResponseTO
        continuation.resume(urlTO)
    }
}
