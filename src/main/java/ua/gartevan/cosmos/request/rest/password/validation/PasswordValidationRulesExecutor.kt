/*
 * Fetches password validation rules through RestExecutor. prepareAction builds a
 * GetPasswordValidationRulesAction, and getFormattedResult parses a 200 body into a
 * PasswordValidationRulesModel and maps other status codes to RestResult message keys. The
 * executor takes plain RequestParams and never reads them, so any params instance works.
 */
package ua.gartevan.cosmos.request.rest.password.validation

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.rest.DefaultRequestContext
import com.fenvetro.dxmobile.cosmos.rest.model.PasswordValidationRulesModel
import com.fenvetro.dxmobile.cosmos.rest.password.validation.GetPasswordValidationRulesAction
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.net.HttpURLConnection
import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.RestExecutor

class PasswordValidationRulesExecutor(app: CosmosApplication) :
    RestExecutor<RequestParams, GetPasswordValidationRulesAction, PasswordValidationRulesModel>(app) {
    override fun onError(action: GetPasswordValidationRulesAction, t: Throwable) {}

    override fun prepareAction(
        params: RequestParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener
    ): GetPasswordValidationRulesAction {
        // The context passed in by the executor is shadowed and ignored; every action is built
        // with a new DefaultRequestContext made from app instead.
        val context: AtomicRequestContext = DefaultRequestContext(app)
        return GetPasswordValidationRulesAction(context, listener)
    }

    override fun getFormattedResult(response: FreeFormResponse): RestResult<PasswordValidationRulesModel> {
        return when (response?.responseCode) {
            HttpURLConnection.HTTP_OK -> {
                // The TypeToken carries the model type to Gson, so on a 200 the JSON body is
                // mapped field by field onto PasswordValidationRulesModel.
                val mapType = object : TypeToken<PasswordValidationRulesModel?>() {}.getType()
                val passwordValidationRulesModel = Gson().fromJson<PasswordValidationRulesModel>(
                    response?.body,
                    mapType
                )
                RestResult.success(passwordValidationRulesModel)
            }
            // 204 gives an empty result, 400/401/403/404 a request error, 500/501/503 a server
            // error, and any other code an unexpected error.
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
            else -> RestResult.error("rest_error_unexpected")
        }
    }
}
