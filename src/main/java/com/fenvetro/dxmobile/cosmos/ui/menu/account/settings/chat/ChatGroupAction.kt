/*
 * Builds a REST action that calls the live chat group endpoint with an empty parameter map. It
 * decodes the reply body into a ChatGroupResponse with Gson.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.chat

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.chat.dto.ChatGroupResponse
import com.fenvetro.mobtr.api.struct.MapTO
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson

class ChatGroupAction(context: AtomicRequestContext, listener: LiveObjectListener) :
    BaseRestAction<ChatGroupResponse>(context, listener) {

    init {
        val params = MapTO()
        addPath("/dxmobile/liveChatGroupCall")
        addParams(params)
        // Installs the Gson parser defined below. Gson returns null for a null content string, so
        // parse can yield null.
        setParser(prepareDefaultParser())
    }

    override fun prepareDefaultParser(): CustomJsonParser<ChatGroupResponse> {
        return object: CustomJsonParser<ChatGroupResponse>() {
            override fun parse(content: String?): ChatGroupResponse? {
                return Gson().fromJson(content, ChatGroupResponse::class.java)
            }
        }
    }
}
