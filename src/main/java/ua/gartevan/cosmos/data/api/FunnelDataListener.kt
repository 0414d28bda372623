/*
 * Converts a free-form REST reply into a FunnelRegistrationModel for the requested funnel URL type
 * and resumes the waiting coroutine. Parsing is skipped on a transport error; otherwise the HTTP
 * status maps to a RestResult and JSON is parsed only for 200. The parsed model is tagged with
 * urlType, a missing URL is logged with the server's reason, and an empty model replaces absent
 * data, so the continuation always gets a non-null value.
 */
package ua.gartevan.cosmos.data.api

import android.text.TextUtils
import com.fenvetro.dxmarket.api.ErrorTO
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse
import com.fenvetro.mobtr.model.LiveObject
import com.google.gson.Gson
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import ua.ralnorex.cosmos.common.logger.ErrorLogger
import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.funnel.items.FunnelRegistrationModel
import ua.gartevan.cosmos.funnel.items.FunnelUrlType

class FunnelDataListener(private val transportApiServiceImpl: TransportApiServiceImpl,
                         private val urlType: FunnelUrlType,
                         private val continuation: Continuation<FunnelRegistrationModel>
) : SimpleLiveObjectListener() {

    override fun dataChanged(lo: LiveObject?) {
        var funnelRegistrationModel: FunnelRegistrationModel? = null

        val current = lo?.current as FreeFormResponse
        if (current.errorTO == ErrorTO.EMPTY) {
            // Map the HTTP status code to a result carrying a localization key on failure
            val restResult: RestResult<FunnelRegistrationModel> = when (current.responseCode) {
                // Gson reads the body with the FunnelRegistrationTypeToken type; an empty body
                // gives null.
                200 -> RestResult.success(Gson().fromJson(current.body, FunnelRegistrationTypeToken().type))
                204 -> RestResult.empty("rest_error_no_content")
                503 -> RestResult.error("rest_error_server")
                400, 401, 403, 404 -> RestResult.error("rest_error_request")
                500,501 -> RestResult.error("rest_error_server")
                else -> RestResult.error("rest_error_unexpected")
            }

            // also sets type on the parsed model in place and keeps the same instance; null data
            // leaves the model null.
            funnelRegistrationModel = restResult.data?.also { it.type = urlType }

            // TextUtils.isEmpty is also true for null, so a reply with no data logs too, with an
            // empty reason.
            if (TextUtils.isEmpty(restResult.data?.url)) {
                ErrorLogger.logInfo("FunnelError", restResult.data?.reason ?: "")
            }
        }

        // The fallback FunnelRegistrationModel() does not get urlType set.
        continuation.resume(funnelRegistrationModel ?: FunnelRegistrationModel())
    }
}
