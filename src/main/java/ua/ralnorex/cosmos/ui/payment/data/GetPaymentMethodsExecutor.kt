/*
 * Ties the configurations-list request into the executor base. It builds a
 * GetPaymentMethodsConfigurationsAction from each set of params, context and listener, and reports
 * the result type both as a raw class and as a full generic token.
 */
package ua.ralnorex.cosmos.ui.payment.data

import androidx.compose.runtime.internal.StabilityInferred
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.reflect.TypeToken
import ua.gartevan.cosmos.request.FreeFormActionExecutor

@StabilityInferred(parameters = 1)
internal class GetPaymentMethodsExecutor(app: CosmosApplication) : FreeFormActionExecutor<
        GetPaymentMethodsConfigurationsParams, GetPaymentMethodsConfigurationsAction, List<PaymentMethodRspItem>
        >(app) {

    override fun prepareAction(
        params: GetPaymentMethodsConfigurationsParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener
    ): GetPaymentMethodsConfigurationsAction {
        return GetPaymentMethodsConfigurationsAction(params, context, listener)
    }

    /**
     * A Class object cannot carry the element type, so only the raw ArrayList is reported here.
     * getTypeToken supplies the complete List<PaymentMethodRspItem> type.
     */
    override fun getModelType(): Class<*> = ArrayList::class.java

    override fun getTypeToken(): TypeToken<List<PaymentMethodRspItem>> =
        object : TypeToken<List<PaymentMethodRspItem>>() {}
}
