package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.api.ErrorTO
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse
import com.fenvetro.mobtr.model.LiveObject
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import ua.gartevan.cosmos.data.managers.RestResult

/**
 * Resumes a feed request (news or commentary) with the body parsed as the given type, or with the
 * localization key of the failure.
 */
class FeedsListener<T>(
    private val type: Type,
    private val continuation: Continuation<RestResult<T>>
) : SimpleLiveObjectListener() {

    override fun dataChanged(lo: LiveObject?) {
        val current = lo?.current as FreeFormResponse
        // A transport error counts as an unexpected result; otherwise the HTTP status code decides.
        val restResult: RestResult<T> = if (current.errorTO != ErrorTO.EMPTY) {
            RestResult.error("rest_error_unexpected")
        } else when (current.responseCode) {
            200 -> try {
                RestResult.success(Gson().fromJson<T>(current.body, type))
            } catch (e: JsonParseException) {
                RestResult.error("rest_error_unexpected")
            }
            204 -> RestResult.empty("rest_error_no_content")
            503 -> RestResult.error("rest_error_server")
            400, 401, 403, 404 -> RestResult.error("rest_error_request")
            500, 501 -> RestResult.error("rest_error_server")
            else -> RestResult.error("rest_error_unexpected")
        }
        continuation.resume(restResult)
    }
}
