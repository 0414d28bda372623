/*
 * Waits until a UserInfoLO is up to date, then detaches itself from it and resumes the coroutine
 * with its UserInfoResponse.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import com.fenvetro.mobtr.model.LiveObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class UserInfoListener(private val lo: UserInfoLO,
                       private val continuation: Continuation<UserInfoResponse>
) : SimpleLiveObjectListener() {

    override fun dataChanged(lo: LiveObject) {
        // Updates that arrive while the object is not yet up to date are ignored and leave the
        // listener registered, so only a fresh value resumes the coroutine.
        if (lo.isUpToDate) {
            this.lo.removeLiveObjectListener(this)
            continuation.resume(lo.current as UserInfoResponse)
        }
    }
}
