/*
 * Builds the order history report REST call entirely in its constructor. Paging, optional time
 * bounds and optional statuses go into one parameter map, and then the path, the map and a Gson
 * parser are set. The parser turns the response body into an OrderHistoryResponse.
 */
package ua.gartevan.cosmos.request.rest.history.order

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.dxmobile.markets.api.wrap.IntTO
import com.fenvetro.dxmobile.markets.api.wrap.LongTO
import com.fenvetro.dxmobile.markets.api.wrap.StringTO
import com.fenvetro.mobtr.api.ListTO
import com.fenvetro.mobtr.api.struct.MapTO
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import ua.gartevan.cosmos.request.rest.history.order.dto.OrderHistoryResponse

internal class HistoryOrdersReportAction(
    params: HistoryOrdersReportRequestParams,
    context: AtomicRequestContext,
    listener: LiveObjectListener
) : BaseRestAction<OrderHistoryResponse>(context, listener) {

    init {
        val map = MapTO()
        map.put("offset", IntTO.of(params.offset))
        map.put("limit", IntTO.of(params.limit))
        // A null or zero bound is left out, so from = 0 behaves like no lower limit and the
        // request carries no from key.
        if (params.from != null && params.from != 0L) {
            map.put("from", LongTO.of(params.from))
        }
        if (params.to != null && params.to != 0L) {
            map.put("to", LongTO.of(params.to))
        }
        // Each OrderStatus is sent by its enum name inside a ListTO; a null or empty list adds no
        // statuses key.
        params.statuses
            ?.takeIf { it.isNotEmpty() }?.map { StringTO.of(it.name) }?.let { ListTO(it) }?.also { listTO ->
                map.put("statuses", listTO)
            }
        addPath("/dxmobile/ordersHistoryReportCall")
        addParams(map)
        parser = prepareDefaultParser()
    }

    override fun prepareDefaultParser(): CustomJsonParser<OrderHistoryResponse> {
        return object : CustomJsonParser<OrderHistoryResponse>() {

            override fun parse(content: String): OrderHistoryResponse? {
                return Gson().fromJson(content, OrderHistoryResponse::class.java)
            }
        }
    }

    companion object {

    }
}
