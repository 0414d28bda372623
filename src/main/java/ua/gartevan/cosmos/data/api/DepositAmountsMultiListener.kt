/*
 * Multi-listener variant that resumes a coroutine with the DepositAmountsResponse from the first
 * change it receives.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.client.util.MultiLiveObjectListener
import com.fenvetro.dxmobile.markets.api.deposit.DepositAmountsResponse
import com.fenvetro.mobtr.model.LiveObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class DepositAmountsMultiListener(private val continuation: Continuation<DepositAmountsResponse?>) : MultiLiveObjectListener() {
    override fun dataChangedImpl(lo: LiveObject) {
        // Unregistering before resuming keeps a later update from reaching this listener again.
        lo.removeLiveObjectListener(this)
        val response = lo.current as DepositAmountsResponse?
        continuation.resume(response)
    }
}
