/*
 * Request parameters for the chat group call, passing true to RequestParams.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.chat

import ua.gartevan.cosmos.request.RequestParams

class ChatGroupRequestParams(source: Any): RequestParams(source, true) {
}
