/*
 * Runs coupon-detail requests through RestExecutor. prepareAction builds a CouponDetailAction from
 * the params, context and listener. onError clears that action's parse listener.
 * getFormattedResult turns the raw FreeFormResponse into a RestResult chosen by status code, and
 * parses the body only on 200.
 */
package ua.ralnorex.cosmos.ui.task.coupon.details.request

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.CouponDetailResponse
import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.request.RestExecutor

class CouponDetailRequestExecutor(app: CosmosApplication) :
    RestExecutor<CouponDetailRequestParams, CouponDetailAction, CouponDetailResponse>(app) {
    override fun onError(action: CouponDetailAction, throwable: Throwable) {
        // On failure only the parse listener is cleared, and the throwable is not passed on from
        // here.
        action.setParseListener(null)
    }

    override fun prepareAction(
        params: CouponDetailRequestParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener
    ): CouponDetailAction {
        return CouponDetailAction(params, context, listener)
    }

    override fun getFormattedResult(response: FreeFormResponse): RestResult<CouponDetailResponse> {
        // Map HTTP status codes to result keys
        when (response.responseCode) {
            200 -> {
                val type = object : TypeToken<CouponDetailResponse>() {}.type
                // This parses the body directly with a TypeToken rather than through the action's
                // parser. An empty body makes Gson return null, which is still wrapped as success.
                val data = Gson().fromJson<CouponDetailResponse>(response.body, type)
                return RestResult.success(data)
            }
            204 -> return RestResult.empty("rest_error_no_content")
            400, 401, 403, 404 -> return RestResult.error("rest_error_request")
            500, 501, 503 -> return RestResult.error("rest_error_server")
        }
        // Reached by any status not listed above, for example 201 or 502; a 503, by contrast,
        // gives "rest_error_server".
        return RestResult.error("rest_error_unexpected")
    }
}
