/*
 * Connects the history report to the generic RestExecutor. It creates one HistoryReportAction per
 * request and turns each raw FreeFormResponse into a RestResult chosen by HTTP status. A 200 body
 * is parsed with Gson, and 204 gives an empty result. Listed server and client error codes map to
 * error keys, and any other code falls through to an unexpected error. On failure, the action's
 * parse listener is cleared.
 */
package ua.gartevan.cosmos.request.rest.history.trade

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.net.HttpURLConnection
import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.request.RestExecutor
import ua.gartevan.cosmos.request.rest.history.trade.dto.HistoryReportModel

class HistoryReportRequestExecutor(app: CosmosApplication) : RestExecutor<HistoryReportRequestParams, HistoryReportAction, HistoryReportModel>(app) {

    override fun prepareAction(params: HistoryReportRequestParams, context: AtomicRequestContext, listener: LiveObjectListener): HistoryReportAction {
        return HistoryReportAction(params, context, listener)
    }

    override fun onError(action: HistoryReportAction, throwable: Throwable) {
        action.setParseListener(null)
    }

    override fun getFormattedResult(response: FreeFormResponse): RestResult<HistoryReportModel> {
        return when (response.responseCode) {
            HttpURLConnection.HTTP_OK -> {
                // The anonymous TypeToken subclass captures the type. HistoryReportModel is not
                // generic, so this parses the same way as passing the class directly, which is
                // what the action's own parser does.
                val typeToken = object : TypeToken<HistoryReportModel>() {}.type
                Gson().fromJson<HistoryReportModel>(response.body, typeToken).run {
                    RestResult.success(this)
                }
            }

            HttpURLConnection.HTTP_NO_CONTENT -> {
                RestResult.empty("rest_error_no_content")
            }

            // The codes 503, 500 and 501 share "rest_error_server". A 502 is not listed, so it
            // reaches the else branch.
            HttpURLConnection.HTTP_UNAVAILABLE,
            HttpURLConnection.HTTP_INTERNAL_ERROR,
            HttpURLConnection.HTTP_NOT_IMPLEMENTED -> {
                RestResult.error("rest_error_server")
            }

            // The codes 400, 401, 403 and 404 all give "rest_error_request". For example, a 409
            // falls through to "rest_error_unexpected".
            HttpURLConnection.HTTP_BAD_REQUEST,
            HttpURLConnection.HTTP_UNAUTHORIZED,
            HttpURLConnection.HTTP_FORBIDDEN,
            HttpURLConnection.HTTP_NOT_FOUND -> {
                RestResult.error("rest_error_request")
            }

            else -> {
                RestResult.error("rest_error_unexpected")
            }
        }
    }
}
