/*
 * Defines a REST action whose response body is parsed with Gson into a FunnelViewModel. It adds no
 * service name or path of its own.
 */
package com.fenvetro.dxmobile.cosmos.rest.funnel

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import ua.gartevan.cosmos.funnel.FunnelViewModel

class GetFunnelUrlAction(
    context: AtomicRequestContext,
    listener: LiveObjectListener
) : BaseRestAction<FunnelViewModel>(context, listener) {

    override fun prepareDefaultParser(): CustomJsonParser<FunnelViewModel> =
        object : CustomJsonParser<FunnelViewModel>() {
            override fun parse(content: String?): FunnelViewModel? {
                // A new Gson instance is made on each call. Null or empty content makes fromJson
                // return null, while malformed JSON makes it throw.
                return Gson().fromJson(content, FunnelViewModel::class.java)
            }
        }
}
