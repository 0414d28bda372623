/*
 * Connects the withdrawal URL request to RestExecutor. prepareAction builds the action,
 * getFormattedResult maps the response status to a RestResult, and onError does nothing. The
 * params are taken only as the plain RequestParams type.
 */
package ua.gartevan.cosmos.request.rest.withdrawal

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.rest.DefaultRequestContext
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.RestExecutor

class WithdrawalUrlExecutor(app: CosmosApplication) :
    RestExecutor<RequestParams, WithdrawalUrlAction, WithdrawalUrlModel>(app) {

    override fun onError(action: WithdrawalUrlAction, throwable: Throwable) {}

    override fun prepareAction(
        params: RequestParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener
    ): WithdrawalUrlAction {
        // Uses a new DefaultRequestContext built from app rather than the context argument; the
        // params are not read.
        return WithdrawalUrlAction(DefaultRequestContext(app), listener)
    }

    /**
     * Only a 200 response is parsed into the model. For example, a 404 gives "rest_error_request",
     * a 204 gives an empty result, and any code not listed gives "rest_error_unexpected".
     */
    override fun getFormattedResult(response: FreeFormResponse): RestResult<WithdrawalUrlModel> {
        return when (response.responseCode) {
            200 -> {
                val typeMap = object: TypeToken<WithdrawalUrlModel>() {}.type
                val wdUrlModel: WithdrawalUrlModel = Gson().fromJson(response.body, typeMap)
                RestResult.success(wdUrlModel)
            }
            204 -> RestResult.empty("rest_error_no_content")
            500, 501, 503 -> RestResult.error("rest_error_server")
            400, 401, 403, 404 -> RestResult.error("rest_error_request")
            else -> RestResult.error("rest_error_unexpected")
        }
    }
}
