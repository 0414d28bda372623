/*
 * Runs the fund-type request. prepareAction ignores the params it is given and builds a
 * HistoryFundTypeAction from the context and listener alone. getFormattedResult maps the response
 * code to a RestResult with the same rules as the fund-history executor, and onError detaches the
 * action's parse listener.
 */
package ua.ralnorex.cosmos.ui.account.history.presentation.request

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import ua.ralnorex.cosmos.ui.account.history.presentation.request.dto.HistoryFundTypeResponse
import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.RestExecutor

class HistoryFundTypeRequestExecutor(app: CosmosApplication) :
    RestExecutor<RequestParams, HistoryFundTypeAction, HistoryFundTypeResponse>(app) {

    override fun onError(action: HistoryFundTypeAction, throwable: Throwable) {
        action.setParseListener(null)
    }

    override fun prepareAction(
        params: RequestParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener
    ): HistoryFundTypeAction =
        HistoryFundTypeAction(context, listener)

    /**
     * A 200 body is parsed into HistoryFundTypeResponse, and 204 gives an empty result carrying
     * rest_error_no_content. Codes 503, 500 and 501 share rest_error_server, while 400, 401, 403
     * and 404 give rest_error_request. Any other code, 502 for example, gives
     * rest_error_unexpected.
     */
    override fun getFormattedResult(response: FreeFormResponse): RestResult<HistoryFundTypeResponse> =
        when (response!!.responseCode) {
            200 -> object : TypeToken<HistoryFundTypeResponse>() {}.type.let { type ->
                RestResult.success(Gson().fromJson(response.body, type))
            }

            204 -> RestResult.empty("rest_error_no_content")
            503 -> RestResult.error("rest_error_server")
            400, 401, 403, 404 -> RestResult.error(
                "rest_error_request"
            )

            500, 501 -> RestResult.error("rest_error_server")
            else -> RestResult.error("rest_error_unexpected")
        }

}
