/*
 * Fetches bonus progress through a PendingBonusesRequestAction. After the base class handles each
 * live object change, it detaches its listener from that live object and resets the object's
 * session, so later changes no longer reach this listener.
 */
package ua.gartevan.cosmos.request.fetch.bonus

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.response.BonusesProgressResponse
import com.fenvetro.dxmobile.cosmos.ui.bonus.PendingBonusesRequestAction
import com.fenvetro.mobtr.model.LiveObject
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.gartevan.cosmos.request.ActionExecutor
import ua.gartevan.cosmos.request.RequestParams

class FetchBonusesProgressExecutor(app: CosmosApplication) :
    ActionExecutor<RequestParams, PendingBonusesRequestAction, BonusesProgressResponse>(app) {

    override fun onLiveObjectChanged(liveObject: LiveObject, listener: LiveObjectListener) {
        super.onLiveObjectChanged(liveObject, listener)

        // Stop listening and reset the session after the base handling
        liveObject.removeLiveObjectListener(listener)
        liveObject.resetSession()
    }

    /**
     * Params are ignored; the action gets only the request context and the listener.
     */
    override fun createPerformer(
        params: RequestParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener
    ) = PendingBonusesRequestAction(context, listener)
}
