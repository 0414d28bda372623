/*
 * Waits for a pending-bonuses live object to become up to date, then detaches itself and resumes
 * the suspended caller with the BonusesProgressResponse.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.cosmos.api.response.BonusesProgressResponse
import com.fenvetro.dxmobile.cosmos.model.lo.PendingBonusesLO
import com.fenvetro.mobtr.model.LiveObject
import kotlin.Result
import kotlin.coroutines.Continuation

class BonusesProgressListener(
    private val lo: PendingBonusesLO,
    private val continuation: Continuation<BonusesProgressResponse>
) : SimpleLiveObjectListener() {

    override fun dataChanged(liveObject: LiveObject) {
        // Stale updates are ignored. The listener is removed before resuming, so later updates
        // from lo do not reach it.
        if (liveObject.isUpToDate) {
            lo.removeLiveObjectListener(this)
            continuation.resumeWith(Result.success(liveObject.current as BonusesProgressResponse))
        }
    }

}
