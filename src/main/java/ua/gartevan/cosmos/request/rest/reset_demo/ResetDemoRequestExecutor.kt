/*
 * Connects the demo reset call to RestExecutor. prepareAction creates the action from the given
 * context and listener, and getFormattedResult turns the HTTP status into a RestResult. onError
 * only detaches the action's parse listener, and the request params are not read here.
 */
package ua.gartevan.cosmos.request.rest.reset_demo

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.request.RestExecutor

class ResetDemoRequestExecutor(app: CosmosApplication) :
    RestExecutor<ResetDemoRequestParams, ResetDemoAction, ResetDemoResponseModel>(
        app
    ) {
    /**
     * Clears the action's parse listener when it fails; no result is produced here.
     */
    override fun onError(action: ResetDemoAction, throwable: Throwable) {
        action.setParseListener(null)
    }

    public override fun prepareAction(
        params: ResetDemoRequestParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener
    ): ResetDemoAction {
        return ResetDemoAction(context, listener).self()
    }

    /**
     * Only a 200 response has its body parsed. A 204 gives an empty result instead of an error, a
     * 503 gives "rest_error_server", and unlisted codes such as 502 or 402 give
     * "rest_error_unexpected".
     */
    override fun getFormattedResult(response: FreeFormResponse): RestResult<ResetDemoResponseModel> {
        return when (response.responseCode) {
            200 -> {
                // The model has no type parameters, so this token is just its class.
                val typeMap = object: TypeToken<ResetDemoResponseModel>() {}.type
                val resetResponseModel: ResetDemoResponseModel = Gson().fromJson(response.body, typeMap)
                RestResult.success(resetResponseModel)
            }
            204 -> RestResult.empty("rest_error_no_content")
            500, 501, 503 -> RestResult.error("rest_error_server")
            400, 401, 403, 404 -> RestResult.error("rest_error_request")
            else -> RestResult.error("rest_error_unexpected")
        }
    }
}
