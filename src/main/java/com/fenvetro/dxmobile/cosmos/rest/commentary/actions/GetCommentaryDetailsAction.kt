/*
 * Defines a REST action that fetches a commentary item's details and turns the JSON response body
 * into a FeedItemDetailsModel with Gson. Callers construct it with a request context and listener,
 * then chain addCommentaryId to set the service name and path.
 */
package com.fenvetro.dxmobile.cosmos.rest.commentary.actions

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.model.FeedItemDetailsModel
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson

class GetCommentaryDetailsAction(
    context: AtomicRequestContext,
    listener: LiveObjectListener
) : BaseRestAction<FeedItemDetailsModel>(context, listener) {
    override fun prepareDefaultParser() = object : CustomJsonParser<FeedItemDetailsModel>() {
        override fun parse(content: String): FeedItemDetailsModel? {
            return Gson().fromJson(content, FeedItemDetailsModel::class.java)
        }
    }

    /**
     * Passes the id to addPath unchanged, null included, and returns this so the call can follow
     * construction.
     */
    fun addCommentaryId(commentaryId: String?): GetCommentaryDetailsAction {
        addServiceName("forexlive")
        addPath(commentaryId)

        return this
    }
}
