/*
 * Builds the REST call that fetches a live chat token: the init block sets the path, a body and a
 * Gson parser for LiveChatTokenResponse before the base action runs it.
 */
package com.fenvetro.dxmobile.cosmos.ui.chat.request

import com.blankj.utilcode.util.GsonUtils
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.dxmobile.cosmos.ui.chat.request.dto.LiveChatTokenResponse
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson

class LiveChatTokenAction(
    context: AtomicRequestContext,
    listener: LiveObjectListener
) : BaseRestAction<LiveChatTokenResponse>(context, listener) {

    init {
        addPath("/dxmobile/liveChatTokenCall")
        // Serializing a bare Any() gives an empty JSON object, so the request sends a body with no
        // fields.
        addBody(GsonUtils.toJson(Any()))
        setParser(prepareDefaultParser())
    }

    override fun prepareDefaultParser() = object : CustomJsonParser<LiveChatTokenResponse>() {
        override fun parse(content: String?): LiveChatTokenResponse? = Gson().fromJson(content, LiveChatTokenResponse::class.java)
    }
}
