/*
 * Plugs the coupon claim call into the shared RestExecutor flow. prepareAction builds a
 * CouponClaimAction from the params, and getFormattedResult turns the raw HTTP reply into a
 * RestResult chosen by status code. A successful body is decoded again here with Gson, apart from
 * the action's own parser.
 */
package ua.ralnorex.cosmos.ui.task.coupon.presentation.request

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.net.HttpURLConnection
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.BaseResponse
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.CouponClaimBean
import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.request.RestExecutor

class CouponClaimRequestExecutor(app: CosmosApplication) : RestExecutor<CouponClaimRequestParams,
        CouponClaimAction,
        BaseResponse<CouponClaimBean>>(app) {

    /**
     * Clears the failed action's parse listener. The throwable is neither inspected nor passed on.
     */
    override fun onError(action: CouponClaimAction, throwable: Throwable) {
        action.setParseListener(null)
    }

    override fun prepareAction(
        params: CouponClaimRequestParams, context: AtomicRequestContext, listener:
        LiveObjectListener
    ): CouponClaimAction {
        return CouponClaimAction(params, context, listener)
    }

    /**
     * A 200 decodes the body, a 204 gives an empty result, the listed 4xx codes give a request
     * error, and 500, 501 and 503 give a server error. Any other code, for example 502 or 201,
     * falls to rest_error_unexpected.
     */
    override fun getFormattedResult(response: FreeFormResponse): RestResult<BaseResponse<CouponClaimBean>> {
        return when (response.responseCode) {
            HttpURLConnection.HTTP_OK -> {
                // Uses the same TypeToken as CouponClaimAction, so the payload keeps its
                // CouponClaimBean type instead of becoming an untyped map.
                val couponType = object : TypeToken<BaseResponse<CouponClaimBean>>() {}.type
                RestResult.success(Gson().fromJson(response.body, couponType))
            }
            HttpURLConnection.HTTP_NO_CONTENT -> RestResult.empty("rest_error_no_content")
            HttpURLConnection.HTTP_BAD_REQUEST,
            HttpURLConnection.HTTP_UNAUTHORIZED,
            HttpURLConnection.HTTP_FORBIDDEN,
            HttpURLConnection.HTTP_NOT_FOUND -> RestResult.error("rest_error_request")
            HttpURLConnection.HTTP_INTERNAL_ERROR,
            HttpURLConnection.HTTP_NOT_IMPLEMENTED,
            HttpURLConnection.HTTP_UNAVAILABLE -> RestResult.error("rest_error_server")
            else -> RestResult.error("rest_error_unexpected")
        }
    }
}
