/*
 * Fetches asset info for one instrument through the shared RestExecutor flow. prepareAction builds
 * a GetAssetInfoAction from the application and the listener and does not pass on the request
 * context; the instrument key comes from the params. getFormattedResult decodes a 200 body as a
 * flat string-to-string map, and other codes become empty or error results.
 */
package ua.gartevan.cosmos.request.rest.asset_info

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.rest.asset_info.GetAssetInfoAction
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.net.HttpURLConnection
import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.request.RestExecutor

internal class AssetInfoRequestExecutor(
    app: CosmosApplication,
): RestExecutor<AssetInfoRequestParams, GetAssetInfoAction, Map<String, String>>(app) {

    /**
     * Clears the parse finish listener when the request fails.
     */
    override fun onError(action: GetAssetInfoAction, throwable: Throwable) {
        action.withParseFinishListener(null)
    }

    override fun prepareAction(
        params: AssetInfoRequestParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener
    ): GetAssetInfoAction {
        return GetAssetInfoAction(app, listener).setInstrument(params.instrumentDescriptionKey())
    }

    /**
     * Examples: 204 yields an empty result named rest_error_no_content, 404 yields
     * rest_error_request, 503 yields rest_error_server, and an unlisted code such as 429 yields
     * rest_error_unexpected.
     */
    override fun getFormattedResult(response: FreeFormResponse): RestResult<Map<String, String>> {
        return when (response.responseCode) {
            HttpURLConnection.HTTP_OK -> {
                // The TypeToken keeps the String, String type arguments that erasure would
                // otherwise lose, so Gson builds a HashMap of strings.
                val type = object : TypeToken<HashMap<String, String>>() {}.type
                RestResult.success(Gson().fromJson(response.body, type))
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
            HttpURLConnection.HTTP_INTERNAL_ERROR,
            HttpURLConnection.HTTP_NOT_IMPLEMENTED -> {
                RestResult.error("rest_error_server")
            }
            HttpURLConnection.HTTP_UNAVAILABLE -> {
                RestResult.error("rest_error_server")
            }
            else -> {
                RestResult.error("rest_error_unexpected")
            }
        }
    }
}
