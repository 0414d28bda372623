/*
 * Adapts the generic FreeFormActionExecutor to the Sumsub token request. For each call it builds a
 * GetSumsubTokenAction from the given params, context and listener. It declares
 * SumsubTokenResponseDto as the model type.
 */
package ua.ralnorex.cosmos.ui.account.status.sumsub.data.remote

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.ralnorex.cosmos.ui.account.status.sumsub.data.model.SumsubRequestParams
import ua.ralnorex.cosmos.ui.account.status.sumsub.data.model.SumsubTokenResponseDto
import ua.gartevan.cosmos.request.FreeFormActionExecutor

class SumsubTokenExecutor(cosmosApplication: CosmosApplication) :
    FreeFormActionExecutor<SumsubRequestParams, GetSumsubTokenAction, SumsubTokenResponseDto>(
        cosmosApplication
    ) {

    override fun prepareAction(
        params: SumsubRequestParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener
    ): GetSumsubTokenAction {
        return GetSumsubTokenAction(params, context, listener)
    }

    /**
     * This matches the type that GetSumsubTokenAction's parser returns.
     */
    override fun getModelType(): Class<*> {
        return SumsubTokenResponseDto::class.java
    }

}
