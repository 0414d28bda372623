/*
 * Plugs the fund-detail request into the shared RestExecutor. It builds a HistoryFundDetailAction
 * from the params, context and listener, and turns a raw response into a RestResult chosen by HTTP
 * status code. On error it detaches the action's parse listener. The action and this executor each
 * decode the same response type with their own Gson instance.
 */
package ua.ralnorex.cosmos.ui.account.history.details.request

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.net.HttpURLConnection

import ua.ralnorex.cosmos.ui.account.history.details.request.dto.HistoryFundDetailResponse
import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.request.RestExecutor

class HistoryFundDetailRequestExecutor(app: CosmosApplication) :
        RestExecutor<HistoryFundDetailRequestParams, HistoryFundDetailAction, HistoryFundDetailResponse>(app) {

    override fun onError(action: HistoryFundDetailAction, throwable: Throwable) {
        // Clearing the parse listener leaves the failed action with none attached; the throwable
        // itself is not used here.
        action.setParseListener(null)
    }

    override fun prepareAction(
            params: HistoryFundDetailRequestParams,
            context: AtomicRequestContext,
            listener: LiveObjectListener
    ): HistoryFundDetailAction = HistoryFundDetailAction(params, context, listener)

    override fun getFormattedResult(response: FreeFormResponse): RestResult<HistoryFundDetailResponse> {
        return when (response.responseCode) {
            HttpURLConnection.HTTP_OK -> {
                // The anonymous TypeToken subclass captures HistoryFundDetailResponse as a
                // reflective type that Gson uses to decode the body.
                val type = object : TypeToken<HistoryFundDetailResponse>() {}.type
                RestResult.success(Gson().fromJson(response.body, type))
            }
            // Client-side codes 400, 401, 403 and 404 share one request error key, while 500, 501
            // and 503 below share a separate server key.
            HttpURLConnection.HTTP_BAD_REQUEST,
            HttpURLConnection.HTTP_UNAUTHORIZED,
            HttpURLConnection.HTTP_FORBIDDEN,
            HttpURLConnection.HTTP_NOT_FOUND -> RestResult.error("rest_error_request")
            HttpURLConnection.HTTP_INTERNAL_ERROR,
            HttpURLConnection.HTTP_NOT_IMPLEMENTED,
            HttpURLConnection.HTTP_UNAVAILABLE -> RestResult.error("rest_error_server")
            // A 204 reply becomes an empty result rather than an error; any code not listed, for
            // example 302 or 502, falls to the unexpected key.
            HttpURLConnection.HTTP_NO_CONTENT -> RestResult.empty("rest_error_no_content")
            else -> RestResult.error("rest_error_unexpected")
        }
    }
}
