/*
 * Wires the coupon list call into RestExecutor. prepareAction wraps the params in a CouponAction,
 * onError clears its parse listener, and getFormattedResult sorts the HTTP status into a
 * RestResult. The status table matches the claim executor, and only the decoded type differs.
 */
package ua.ralnorex.cosmos.ui.task.coupon.presentation.request

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.net.HttpURLConnection
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.CouponResponse
import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.request.RestExecutor

class CouponRequestExecutor(app: CosmosApplication) : RestExecutor<CouponRequestParams,
        CouponAction,
        CouponResponse>(app) {

    /**
     * Detaches the parse listener from the failed action and ignores the throwable.
     */
    override fun onError(action: CouponAction, throwable: Throwable) {
        action.setParseListener(null)
    }

    override fun prepareAction(
        params: CouponRequestParams, context: AtomicRequestContext, listener:
        LiveObjectListener
    ): CouponAction {
        return CouponAction(params, context, listener)
    }

    /**
     * For example, a 404 returns rest_error_request, a 503 returns rest_error_server, and an
     * unlisted 302 returns rest_error_unexpected. A 200 whose body is malformed JSON makes
     * fromJson throw a JsonSyntaxException instead of producing an error result.
     */
    override fun getFormattedResult(response: FreeFormResponse): RestResult<CouponResponse> {
        return when (response.responseCode) {
            HttpURLConnection.HTTP_OK -> {
                // CouponResponse is not generic, so this TypeToken resolves to the same type as
                // CouponResponse::class.java.
                val couponType = object : TypeToken<CouponResponse>() {}.type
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
