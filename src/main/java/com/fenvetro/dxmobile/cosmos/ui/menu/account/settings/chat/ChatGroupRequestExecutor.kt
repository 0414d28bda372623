/*
 * Runs the chat group request and turns raw HTTP replies into RestResult values. prepareAction
 * builds a new ChatGroupAction for each call. getFormattedResult maps the response code to a
 * success, an empty result or an error key. onError detaches the action's parse listener after a
 * failure.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.chat

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.chat.dto.ChatGroupResponse
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.net.HttpURLConnection
import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.RestExecutor

class ChatGroupRequestExecutor(application: CosmosApplication):
    RestExecutor<RequestParams, ChatGroupAction, ChatGroupResponse>(application) {

    override fun onError(action: ChatGroupAction, throwable: Throwable) {
        // Drops the parse listener from the failed action; the throwable itself is not passed on
        // from here.
        action.setParseListener(null)
    }

    override fun getFormattedResult(response: FreeFormResponse): RestResult<ChatGroupResponse> {
        // Only 200 parses the body. Other codes become string keys: for example, 404 gives
        // rest_error_request, and 502, which is not listed, falls through to
        // rest_error_unexpected.
        return when (response.responseCode) {
            HttpURLConnection.HTTP_OK -> {
                val paramsType = object : TypeToken<ChatGroupResponse>() {}.type
                RestResult.success(Gson().fromJson(response.body, paramsType))
            }
            HttpURLConnection.HTTP_NO_CONTENT -> RestResult.empty("rest_error_no_content")
            HttpURLConnection.HTTP_UNAVAILABLE -> RestResult.error("rest_error_server")
            HttpURLConnection.HTTP_BAD_REQUEST,
            HttpURLConnection.HTTP_UNAUTHORIZED,
            HttpURLConnection.HTTP_FORBIDDEN,
            HttpURLConnection.HTTP_NOT_FOUND -> RestResult.error("rest_error_request")
            HttpURLConnection.HTTP_INTERNAL_ERROR,
            HttpURLConnection.HTTP_NOT_IMPLEMENTED -> RestResult.error("rest_error_server")
            else -> RestResult.error("rest_error_unexpected")
        }
    }

    override fun prepareAction(
        params: RequestParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener
    ): ChatGroupAction {
        // The params argument is not used, because the action always sends an empty parameter map.
        return ChatGroupAction(context, listener)
    }
}
