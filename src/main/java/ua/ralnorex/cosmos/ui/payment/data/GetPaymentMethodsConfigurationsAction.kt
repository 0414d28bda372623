/*
 * Builds the REST request that lists payment methods configurations. It sets the endpoint path,
 * sends no body and parses the JSON array response into a list of PaymentMethodRspItem entries.
 */
package ua.ralnorex.cosmos.ui.payment.data

import androidx.compose.runtime.internal.StabilityInferred
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import ua.gartevan.cosmos.utils.logDebug

@StabilityInferred(parameters = 1)
internal class GetPaymentMethodsConfigurationsAction(
    params: GetPaymentMethodsConfigurationsParams,
    context: AtomicRequestContext,
    listener: LiveObjectListener
) : BaseRestAction<List<PaymentMethodRspItem>>(context, listener) {

    init {
        addPath("/dxmobile/getPaymentMethodsConfigurationsCall")
        parser = prepareDefaultParser()
    }

    /**
     * The anonymous TypeToken subclass keeps the element type that erasure would otherwise drop,
     * so Gson builds PaymentMethodRspItem objects rather than generic maps.
     */
    override fun prepareDefaultParser() = object : CustomJsonParser<List<PaymentMethodRspItem>>() {
        override fun parse(content: String?): List<PaymentMethodRspItem> {
            // Writes the raw response body to the debug log before any parsing takes place.
            logDebug("fifi prepareDefaultParser content=$content")
            // Missing or malformed content yields an empty list
            return if (content != null) {
                try {
                    Gson().fromJson(content, object : TypeToken<List<PaymentMethodRspItem>>() {}.type)
                } catch (ex: JsonParseException) {
                    emptyList()
                }
            } else emptyList()
        }
    }
}
