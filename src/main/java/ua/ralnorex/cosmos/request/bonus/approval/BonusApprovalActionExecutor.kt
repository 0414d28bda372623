/*
 * Turns a BonusApprovalParams request into a BonusApprovalAction performer, passing along the
 * request's approval list and approved flag with the atomic context and listener.
 */
package ua.ralnorex.cosmos.request.bonus.approval

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.response.BonusApprovalResponse
import com.fenvetro.dxmobile.cosmos.model.BonusApprovalAction
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.gartevan.cosmos.request.ActionExecutor

class BonusApprovalActionExecutor(app: CosmosApplication) :
        ActionExecutor<BonusApprovalParams, BonusApprovalAction, BonusApprovalResponse>(app) {
    /**
     * Unlike the string and build info actions, this performer receives the AtomicRequestContext
     * itself rather than a DefaultRequestContext built from the application.
     */
    override fun createPerformer(params: BonusApprovalParams,
                                 context: AtomicRequestContext,
                                 listener: LiveObjectListener): BonusApprovalAction =
            BonusApprovalAction(context, listener, params.bonusApprovalList, params.approved)
}
