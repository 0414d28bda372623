/*
 * Runs the localization REST request through the shared RestExecutor pipeline. prepareAction
 * builds a GetLocalizationsAction bound to the app and the given listener, getFormattedResult
 * turns the finished FreeFormResponse into a RestResult, and onError hands null to the action's
 * parse-finish listener. The params and request context given to prepareAction are not used, so
 * only the app and listener reach the action. On HTTP 200 the body is read as a flat JSON object
 * of string keys to string values.
 */
package ua.gartevan.cosmos.request.rest.localization

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.rest.localizations.actions.GetLocalizationsAction
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.net.HttpURLConnection
import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.request.RestExecutor

class LocalizationsRequestExecutor(app: CosmosApplication) :
    RestExecutor<LocalizationsSyncParams, GetLocalizationsAction, HashMap<String, String>>(app) {

    override fun onError(action: GetLocalizationsAction, throwable: Throwable) {
        action?.withParseFinishListener(null)
    }

    override fun prepareAction(
        params: LocalizationsSyncParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener
    ): GetLocalizationsAction {
        return GetLocalizationsAction(app, listener)
    }

    override fun getFormattedResult(response: FreeFormResponse): RestResult<HashMap<String, String>> {
        // Each status code maps to a fixed message key: 204 gives an empty result, 400/401/403/404
        // a request error, 500/501/503 a server error, and any other code, other 2xx codes
        // included, an unexpected error.
        return when (response.responseCode) {
            HttpURLConnection.HTTP_OK -> {
                // The anonymous TypeToken subclass keeps the generic HashMap<String, String> type
                // at runtime, which a plain class literal would lose to erasure; a body such as
                // {"k":"v"} becomes a one-entry map.
                val mapType = object : TypeToken<HashMap<String, String>>() {}.type
                val idToUspDetails = Gson().fromJson<HashMap<String, String>>(response.body, mapType)
                RestResult.success(idToUspDetails)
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
            HttpURLConnection.HTTP_UNAVAILABLE,
            HttpURLConnection.HTTP_INTERNAL_ERROR,
            HttpURLConnection.HTTP_NOT_IMPLEMENTED -> {
                RestResult.error("rest_error_server")
            }
            else -> {
                RestResult.error("rest_error_unexpected")
            }
        }
    }
}
