/*
 * Connects the onboarding bonus-task call to FreeFormActionExecutor. prepareAction builds an
 * AccountBonusTaskAction from the given params, context and listener, and getModelType reports
 * AccountBonusTaskResponse as the result class.
 */
package ua.ralnorex.cosmos.ui.task.request

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.ralnorex.cosmos.ui.task.request.dto.AccountBonusTaskResponse
import ua.gartevan.cosmos.request.FreeFormActionExecutor

class AccountBonusTaskRequestExecutor(app: CosmosApplication) : FreeFormActionExecutor<AccountBonusTaskParam, AccountBonusTaskAction, AccountBonusTaskResponse>(app) {
    /**
     * A new action is built on each call, so its body always carries the flags from that call's
     * params.
     */
    override fun prepareAction(params: AccountBonusTaskParam, context: AtomicRequestContext, listener: LiveObjectListener): AccountBonusTaskAction {
        return AccountBonusTaskAction(params, context, listener)
    }

    override fun getModelType(): Class<*> {
        return AccountBonusTaskResponse::class.java
    }
}
