/*
 * Builds the REST request that fetches the details of one payment methods configuration. The
 * constructor sets the endpoint path, writes the configuration id into a JSON body and installs a
 * parser that maps the response onto MethodDetailRsp, while the base action holds the context and
 * listener.
 */
package ua.ralnorex.cosmos.ui.payment.data

import androidx.compose.runtime.internal.StabilityInferred
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson

@StabilityInferred(parameters = 1)
class GetPaymentMethodsConfigurationDetailAction(
    params: GetPaymentMethodsConfigurationDetailParams,
    context: AtomicRequestContext,
    listener: LiveObjectListener
) : BaseRestAction<MethodDetailRsp>(context, listener) {

    init {
        addPath("/dxmobile/getPaymentMethodsConfigurationDetailCall")
        // The body is a single-key JSON object, for example
        // {"paymentMethodsConfigurationId":"abc"} when the id is "abc".
        addBody(
            Gson().toJson(mapOf("paymentMethodsConfigurationId" to params.paymentMethodsConfigurationId))
        )
        parser = prepareDefaultParser()
    }

    /**
     * Replaces the base default with a parser that maps the whole response body onto
     * MethodDetailRsp through its SerializedName keys.
     */
    override fun prepareDefaultParser() = object : CustomJsonParser<MethodDetailRsp>() {
        override fun parse(content: String?): MethodDetailRsp {
            return Gson().fromJson(content, MethodDetailRsp::class.java)
        }
    }
}
