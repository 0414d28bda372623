/*
 * Plugs the get-leverages request into the generic FreeFormActionExecutor. The base class learns
 * the expected result type from getModelType and gets a fresh GetLeveragesAction for each request
 * from prepareAction.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.data.remote

import androidx.compose.runtime.internal.StabilityInferred
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.data.model.LeveragesResponseDto
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.gartevan.cosmos.request.FreeFormActionExecutor
import ua.gartevan.cosmos.request.RequestParams

/**
 * [GetLeveragesExecutor] is responsible for
 * executing [GetLeveragesAction]
 */
@StabilityInferred(parameters = 1)
internal class GetLeveragesExecutor(app: CosmosApplication) : FreeFormActionExecutor<RequestParams, GetLeveragesAction, LeveragesResponseDto>(app) {

    /**
     * This must match what GetLeveragesActionJsonParser produces.
     */
    override fun getModelType() = LeveragesResponseDto::class.java

    /**
     * params is ignored because the request sends nothing beyond its path.
     */
    override fun prepareAction(
        params: RequestParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener
    ) = GetLeveragesAction(context, listener)

}
