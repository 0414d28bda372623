/*
 * Turns a free-form REST reply from a live object into a CompanyGraceConfigurationResponse and
 * resumes the waiting coroutine with it. dataChanged first checks the transport error, then maps
 * the HTTP status to a RestResult and parses the JSON body only for 200. A default-constructed
 * response replaces any missing data, so the continuation always gets a non-null value.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.api.ErrorTO
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse
import com.fenvetro.mobtr.model.LiveObject
import com.google.gson.Gson
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import ua.ralnorex.cosmos.request.company.CompanyGraceConfigurationResponse
import ua.gartevan.cosmos.data.managers.RestResult

class CompanyGraceConfigurationListener(private val transportApiServiceImpl: TransportApiServiceImpl,
                                        private val continuation: Continuation<CompanyGraceConfigurationResponse>
) : SimpleLiveObjectListener() {

    override fun dataChanged(lo: LiveObject?) {
        var res: CompanyGraceConfigurationResponse? = null

        // The non-null cast requires both lo and its current value to be present.
        val current = lo?.current as FreeFormResponse
        // Any transport error other than ErrorTO.EMPTY skips parsing and leaves res null, so the
        // default response is used.
        if (current.errorTO == ErrorTO.EMPTY) {
            // Map the HTTP status code to a result carrying a localization key on failure
            val restResult: RestResult<CompanyGraceConfigurationResponse> = when (current.responseCode) {
                // Gson reads the body with the generic type from
                // CompanyGraceConfigurationTypeToken.
                200 -> RestResult.success(Gson().fromJson(current.body, CompanyGraceConfigurationTypeToken().type))
                204 -> RestResult.empty("rest_error_no_content")
                503 -> RestResult.error("rest_error_server")
                400, 401, 403, 404 -> RestResult.error("rest_error_request")
                500,501 -> RestResult.error("rest_error_server")
                else -> RestResult.error("rest_error_unexpected")
            }

            // Only the parsed data is kept; the localization key carried by non-200 results is not
            // passed on.
            res = restResult.data
        }

        // Example: a transport error, or a 200 reply with an empty body that Gson parses to null,
        // resumes with a fresh CompanyGraceConfigurationResponse().
        val result: CompanyGraceConfigurationResponse = res ?: CompanyGraceConfigurationResponse()
        continuation.resume(result)
    }
}
