/*
 * Connects the conversion-rate request to the executor base by creating a GetRateAction from the
 * given params, context and listener.
 */
package ua.ralnorex.cosmos.ui.payment.data

import androidx.compose.runtime.internal.StabilityInferred
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.gartevan.cosmos.request.FreeFormActionExecutor

@StabilityInferred(parameters = 1)
class GetRateCallExecutor(app: CosmosApplication) : FreeFormActionExecutor<
        GetRateCallExecutorParams, GetRateAction, RateRsp
        >(app) {

    companion object {

    }

    override fun prepareAction(
        params: GetRateCallExecutorParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener
    ): GetRateAction {
        return GetRateAction(params, context, listener)
    }

    // RateRsp is not generic, so its plain class fully describes the result. Unlike
    // GetPaymentMethodsExecutor, this class gives no TypeToken override.
    override fun getModelType(): Class<*> = RateRsp::class.java
}
