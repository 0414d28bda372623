/*
 * Runs the order history report through the shared RestExecutor flow. prepareAction hands the
 * whole params object to HistoryOrdersReportAction, which builds the parameter map; onError clears
 * the action's parse listener; and getFormattedResult maps the HTTP response to a RestResult. A
 * 200 body is decoded into OrderHistoryResponse, and other codes yield an empty or error result
 * keyed by a message name.
 */
package ua.gartevan.cosmos.request.rest.history.order

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.net.HttpURLConnection
import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.request.RestExecutor
import ua.gartevan.cosmos.request.rest.history.order.dto.OrderHistoryResponse

internal class HistoryOrdersReportRequestExecutor(
    app: CosmosApplication,
) : RestExecutor<HistoryOrdersReportRequestParams, HistoryOrdersReportAction, OrderHistoryResponse>(app) {

    override fun onError(action: HistoryOrdersReportAction, throwable: Throwable) {
        action.setParseListener(null)
    }

    override fun prepareAction(
        params: HistoryOrdersReportRequestParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener
    ): HistoryOrdersReportAction {
        return HistoryOrdersReportAction(params, context, listener)
    }

    /**
     * Codes fall into fixed groups: 204 gives an empty result, 400, 401, 403 and 404 a request
     * error, 500, 501 and 503 a server error, and any other code, such as 302, an unexpected
     * error. A 201 is not decoded even though it is a success code.
     */
    override fun getFormattedResult(response: FreeFormResponse): RestResult<OrderHistoryResponse> {
        return when (response.responseCode) {
            HttpURLConnection.HTTP_OK -> {
                val type = object : TypeToken<OrderHistoryResponse>() {}.type
                RestResult.success(Gson().fromJson(response.body, type))
            }

            HttpURLConnection.HTTP_NO_CONTENT -> {
                RestResult.empty("rest_error_no_content")
            }

            HttpURLConnection.HTTP_BAD_REQUEST,
            HttpURLConnection.HTTP_UNAUTHORIZED,
            HttpURLConnection.HTTP_FORBIDDEN,
            HttpURLConnection.HTTP_NOT_FOUND -> {
                RestResult.error("rest_error_request")
            }

            HttpURLConnection.HTTP_INTERNAL_ERROR,
            HttpURLConnection.HTTP_NOT_IMPLEMENTED -> {
                RestResult.error("rest_error_server")
            }

            HttpURLConnection.HTTP_UNAVAILABLE -> {
                RestResult.error("rest_error_server")
            }

            else -> {
                RestResult.error("rest_error_unexpected")
            }
        }
    }
}
