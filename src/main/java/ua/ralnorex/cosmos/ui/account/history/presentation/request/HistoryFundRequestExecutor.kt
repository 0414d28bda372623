/*
 * Runs fund-history requests. prepareAction wraps the params in a HistoryFundAction.
 * getFormattedResult maps the raw response code to a RestResult and parses the body only for a
 * 200. onError detaches the action's parse listener.
 */
package ua.ralnorex.cosmos.ui.account.history.presentation.request

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import ua.ralnorex.cosmos.ui.account.history.presentation.request.dto.HistoryFundResponse
import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.request.RestExecutor

class HistoryFundRequestExecutor(app: CosmosApplication) :
    RestExecutor<HistoryFundRequestParams, HistoryFundAction, HistoryFundResponse>(app) {

    override fun onError(action: HistoryFundAction, throwable: Throwable) {
        action.setParseListener(null)
    }

    override fun prepareAction(
        params: HistoryFundRequestParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener
    ): HistoryFundAction =
        HistoryFundAction(params, context, listener)

    /**
     * Only 200 yields success, and 204 yields an empty result rather than an error. Codes 503, 500
     * and 501 all give rest_error_server, while a code not listed, such as 502, falls to
     * rest_error_unexpected.
     */
    override fun getFormattedResult(response: FreeFormResponse): RestResult<HistoryFundResponse> =
        when (response!!.responseCode) {
            // The TypeToken gives Gson HistoryFundResponse as a Type, so it can build that object
            // from the response body.
            200 -> object : TypeToken<HistoryFundResponse>() {}.type.let { type ->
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
