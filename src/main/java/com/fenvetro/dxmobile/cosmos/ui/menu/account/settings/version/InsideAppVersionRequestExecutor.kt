/*
 * Links the generic RestExecutor to the version check. prepareAction wraps the request params in
 * an InsideAppVersionAction, getFormattedResult turns the raw HTTP reply into a RestResult by
 * status code, and onError detaches the action's parse listener after a failure. Only a 200 reply
 * is parsed; every other code maps to a message key.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.version

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.version.dto.InAppVersionResponse
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.request.RestExecutor

class InsideAppVersionRequestExecutor(application: CosmosApplication) :
    RestExecutor<InsideAppVersionRequestParams, InsideAppVersionAction, InAppVersionResponse>(application) {

    override fun onError(action: InsideAppVersionAction, throwable: Throwable) {
        action.setParseListener(null)
    }

    override fun prepareAction(
        params: InsideAppVersionRequestParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener
    ): InsideAppVersionAction {
        return InsideAppVersionAction(params, context, listener)
    }

    override fun getFormattedResult(response: FreeFormResponse): RestResult<InAppVersionResponse> {
        return when (response.responseCode) {
            200 -> {
                val collectionType = object : TypeToken<InAppVersionResponse>() {}.type
                val result = Gson().fromJson<InAppVersionResponse>(response.body, collectionType)
                RestResult.success(result)
            }

            // A 204 is reported as empty rather than as an error, so callers can tell "nothing to
            // report" apart from a failed call.
            204 -> {
                RestResult.empty(
                    "rest_error_no_content"
                )
            }

            400,
            401,
            403,
            404 -> {
                RestResult.error("rest_error_request")
            }

            // Codes not listed here, such as 201, 405 or 502, fall through to the unexpected-error
            // key.
            500,
            501,
            503 -> {
                RestResult.error("rest_error_server")
            }

            else -> {
                RestResult.error("rest_error_unexpected")
            }
        }
    }
}
