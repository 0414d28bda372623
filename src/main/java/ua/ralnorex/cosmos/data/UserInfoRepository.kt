/*
 * Turns the listener-based user info live object into a one-shot suspend call. It adds a listener,
 * hooks removal on cancellation, and then requests a state-machine update. The first non-null
 * change removes the listener and resumes with the current userInfo.
 */
package ua.ralnorex.cosmos.data

import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import com.fenvetro.mobtr.model.LiveObject
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object UserInfoRepository {

    suspend fun getUserInfo(app: CosmosApplication): UserInfoResponse? =
            suspendCancellableCoroutine { continuation: CancellableContinuation<UserInfoResponse?> ->
                val userInfoLO = UserInfoLO.getInstance(app.registry)
                val listener = object : SimpleLiveObjectListener() {
                    override fun dataChanged(liveObject: LiveObject?) {
                        if (liveObject == null) return

                        // Removing the listener before resuming stops later changes from resuming
                        // the continuation again, which would throw.
                        userInfoLO.removeLiveObjectListener(this)

                        continuation.resume(userInfoLO.userInfo)
                    }
                }
                userInfoLO.addLiveObjectListener(listener)
                continuation.invokeOnCancellation { userInfoLO.removeLiveObjectListener(listener) }
                // The request comes after the listener is added, so an update that arrives
                // straight away is still seen.
                userInfoLO.requestStateMachineUpdate()
            }
}
