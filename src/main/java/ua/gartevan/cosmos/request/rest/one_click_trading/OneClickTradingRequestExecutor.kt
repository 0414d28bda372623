/*
 * Runs the one-click trading request through RestExecutor. prepareAction builds a
 * OneClickTradingAction with the caller's context and listener and adds the two flags from
 * OneClickTradingRequestParams. getFormattedResult maps the HTTP response into a RestResult, and
 * onError hands null to the action's parse listener. Only the flags from the params reach the
 * request; their source is not read here.
 */
package ua.gartevan.cosmos.request.rest.one_click_trading

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.net.HttpURLConnection
import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.request.RestExecutor

class OneClickTradingRequestExecutor(
    app: CosmosApplication
) : RestExecutor<OneClickTradingRequestParams, OneClickTradingAction, OneClickTradingResponseModel>(app) {

    override fun prepareAction(
        params: OneClickTradingRequestParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener
    ): OneClickTradingAction {
        val action = OneClickTradingAction(context, listener)
            .withOneClickSettings(params?.oneClickEnabled!!, params.updateSettings)
        return action
    }

    override fun onError(action: OneClickTradingAction, t: Throwable) {
        action.setParseListener(null)
    }

    override fun getFormattedResult(response: FreeFormResponse): RestResult<OneClickTradingResponseModel> {
        // Uses the same status mapping as the other executors: 204 is empty, 400/401/403/404 a
        // request error, 500/501/503 a server error, and anything else unexpected.
        return when (response?.responseCode) {
            HttpURLConnection.HTTP_OK -> {
                val mapType = object : TypeToken<OneClickTradingResponseModel>() {}.type
                // On 200 the body is read as an object with a boolean oneClickEnabled; for
                // example, {"oneClickEnabled":true} gives a model holding true.
                val oneClickTradingResponseModel = Gson().fromJson<OneClickTradingResponseModel>(response?.body, mapType)
                RestResult.success(oneClickTradingResponseModel)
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
            HttpURLConnection.HTTP_UNAVAILABLE,
            HttpURLConnection.HTTP_INTERNAL_ERROR,
            HttpURLConnection.HTTP_NOT_IMPLEMENTED -> {
                RestResult.error("rest_error_server")
            }
            else -> {
                RestResult.error("rest_error_unexpected")
            }
        }
    }
}
