/*
 * Request parameters that hold a list of analytics events. create wraps one event for the customer
 * id stored in secure preferences and hands the source object to RequestParams.
 */
package ua.ralnorex.cosmos.ui.payment.analysis

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.gartevan.cosmos.request.RequestParams

class FtdEventSendParam(
    val events: List<FtdEventItem>,
    params: Any?
) : RequestParams(params) {

    companion object {
        fun create(
            cosmosApplication: CosmosApplication,
            eventName: String,
            payload: Map<String, Any>,
            source: Any
        ): FtdEventSendParam {
            // A missing or null customer_id becomes an empty string, so the event is still built.
            val customerId = cosmosApplication.secureSharedPreferences
                .getString("customer_id", "") ?: ""
            return FtdEventSendParam(
                events = listOf(FtdEventItem(customerId = customerId, eventName = eventName, payload = payload)),
                params = source
            )
        }
    }
}
