/*
 * Runs BonusHistoryAction for a BonusHistoryParam and turns the HTTP reply into a RestResult
 * holding the bonus history groups. The base RestExecutor builds the request through
 * prepareAction, calls getFormattedResult on a response and calls onError on a failure. A 200 body
 * is parsed into a list, and other codes map to an empty or error result named by a string key.
 */
package ua.ralnorex.cosmos.ui.myaccounts.bonus.details.request

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.net.HttpURLConnection

import ua.ralnorex.cosmos.ui.myaccounts.bonus.dto.BonusDetailResponse
import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.request.RestExecutor

class BonusHistoryRequestExecutor(
    app: CosmosApplication
) : RestExecutor<BonusHistoryParam, BonusHistoryAction, List<BonusDetailResponse>>(app) {

    /**
     * On failure the action's parse listener is cleared, and no result is built here.
     */
    override fun onError(action: BonusHistoryAction, throwable: Throwable) {
        action.setParseListener(null)
    }

    override fun prepareAction(
        params: BonusHistoryParam,
        context: AtomicRequestContext,
        listener: LiveObjectListener
    ): BonusHistoryAction {
        return BonusHistoryAction(params, context, listener)
    }

    /**
     * Picks the result by status code. For example, 204 gives an empty result and 503 gives the
     * server error key.
     */
    override fun getFormattedResult(response: FreeFormResponse): RestResult<List<BonusDetailResponse>> =
        when (response.responseCode) {
            // The TypeToken keeps the element type, so Gson builds BonusDetailResponse objects instead of
            // maps.
            HttpURLConnection.HTTP_OK -> RestResult.success<List<BonusDetailResponse>>(
                Gson().fromJson<List<BonusDetailResponse>>(
                    response.body, object : TypeToken<List<BonusDetailResponse>>() {}.type
                )
            )
            HttpURLConnection.HTTP_NO_CONTENT -> RestResult.empty("rest_error_no_content")
            HttpURLConnection.HTTP_INTERNAL_ERROR, HttpURLConnection.HTTP_NOT_IMPLEMENTED, HttpURLConnection.HTTP_UNAVAILABLE -> RestResult.error(
                "rest_error_server"
            )
            // The client-side codes 400, 401, 403 and 404 share one request error key. Any other
            // code, such as 302 or 409, falls to the unexpected error.
            HttpURLConnection.HTTP_FORBIDDEN, HttpURLConnection.HTTP_BAD_REQUEST, HttpURLConnection.HTTP_UNAUTHORIZED, HttpURLConnection.HTTP_NOT_FOUND -> RestResult.error(
                "rest_error_request"
            )
            else -> RestResult.error("rest_error_unexpected")
        }
}
