/*
 * Adapts the leverage update to the generic FreeFormActionExecutor. The base class gets the result
 * type from getModelType and a new UpdateLeverageAction from prepareAction on each call.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.data.remote

import androidx.compose.runtime.internal.StabilityInferred
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.data.model.UpdateLeverageRequestParams
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.gartevan.cosmos.request.FreeFormActionExecutor

/**
 * [UpdateLeverageExecutor] is responsible for
 * executing [UpdateLeverageAction]
 */
@StabilityInferred(parameters = 1)
internal class UpdateLeverageExecutor(app: CosmosApplication) : FreeFormActionExecutor<UpdateLeverageRequestParams, UpdateLeverageAction, String>(app) {

    /**
     * This is String so that it matches UpdateLeverageActionJsonParser's output.
     */
    override fun getModelType() = String::class.java

    /**
     * The caller's account id and leverage pass straight through and are not checked here.
     */
    override fun prepareAction(
        params: UpdateLeverageRequestParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener
    ) = UpdateLeverageAction(params, context, listener)

}
