/*
 * Runs the live chat token request through the shared RestExecutor. prepareAction builds a fresh
 * LiveChatTokenAction for each call, onError detaches the action's parse listener, and
 * getFormattedResult turns the raw HTTP response into a RestResult. The status code alone picks
 * the outcome: only 200 parses the body into a LiveChatTokenResponse, and each other code maps to
 * an empty or error result with a message key.
 */
package com.fenvetro.dxmobile.cosmos.ui.chat.request

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.chat.request.dto.LiveChatTokenResponse
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.net.HttpURLConnection
import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.RestExecutor

class LiveChatTokenRequestExecutor(
    app: CosmosApplication
) : RestExecutor<RequestParams, LiveChatTokenAction, LiveChatTokenResponse>(app) {
    override fun prepareAction(
        params: RequestParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener
    ): LiveChatTokenAction {
        return LiveChatTokenAction(context, listener)
    }

    override fun onError(
        action: LiveChatTokenAction,
        throwable: Throwable
    ) {
        // Clears the failed action's parse listener so the action no longer holds it.
        action.setParseListener(null)
    }

    override fun getFormattedResult(response: FreeFormResponse): RestResult<LiveChatTokenResponse> {
        // For example, 204 gives an empty result, 503 gives the server key, and 401 and 404 both
        // give the request key.
        return when (response.responseCode) {
            HttpURLConnection.HTTP_NO_CONTENT -> {
                RestResult.empty("rest_error_no_content"
                )
            }
            HttpURLConnection.HTTP_INTERNAL_ERROR, HttpURLConnection.HTTP_NOT_IMPLEMENTED,
            HttpURLConnection.HTTP_UNAVAILABLE -> {
                RestResult.error("rest_error_server"
                )
            }
            HttpURLConnection.HTTP_BAD_REQUEST,
            HttpURLConnection.HTTP_UNAUTHORIZED, HttpURLConnection.HTTP_FORBIDDEN,
            HttpURLConnection.HTTP_NOT_FOUND -> {
                RestResult.error("rest_error_request"
                )
            }
            HttpURLConnection.HTTP_OK -> {
                val type: Type = object : TypeToken<LiveChatTokenResponse>() {}.type
                // Gson returns null for a null or empty body, so the success result can hold a
                // null dto.
                val dto: LiveChatTokenResponse? = Gson().fromJson(response.body, type)
                RestResult.success(dto
                )
            }
            else -> {
                RestResult.error("rest_error_unexpected"
                )
            }
        }
    }
}
