/*
 * Runs the account statement request through the shared RestExecutor flow. prepareAction builds
 * the action with the date range from the params, onError clears the action's parse listener, and
 * getFormattedResult turns the HTTP response into a RestResult. Only a 200 response has its body
 * parsed; 204 gives an empty result, and other codes give an error keyed by a message name.
 */
package ua.gartevan.cosmos.request.rest.account.statement

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.net.HttpURLConnection
import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.request.RestExecutor

internal class AccountStatementRequestExecutor(app: CosmosApplication)
    : RestExecutor<AccountStatementRequestParams, AccountStatementAction, AccountStatementModel>(app) {

    /**
     * Clears the action's parse listener after a failure; the throwable itself is not used here.
     */
    override fun onError(action: AccountStatementAction, throwable: Throwable) {
        action.setParseListener(null)
    }

    override fun prepareAction(
        params: AccountStatementRequestParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener
    ): AccountStatementAction {
        return AccountStatementAction(context,listener).withDateRange(params.from,params.to)

    }

    /**
     * Groups status codes into families: 400, 401, 403 and 404 map to a request error, 500, 501
     * and 503 to a server error, and any other code, such as 302, to an unexpected error.
     */
    override fun getFormattedResult(response: FreeFormResponse): RestResult<AccountStatementModel> {
        return when (response.responseCode) {
            HttpURLConnection.HTTP_OK -> {
                val type = object : TypeToken<AccountStatementModel>() {}.type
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
