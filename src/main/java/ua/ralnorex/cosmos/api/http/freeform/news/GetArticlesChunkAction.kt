/*
 * Defines the REST action that fetches one chunk of articles: the executor sets its path and
 * parameters, and its parser turns the response body into an ArticlesChunkResponse with Gson.
 */
package ua.ralnorex.cosmos.api.http.freeform.news

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.DefaultRequestContext
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import ua.ralnorex.cosmos.api.http.freeform.news.dto.ArticlesChunkResponse

class GetArticlesChunkAction(
    application: CosmosApplication,
    listener: LiveObjectListener
) : BaseRestAction<ArticlesChunkResponse>(DefaultRequestContext(application), listener) {

    override fun prepareDefaultParser(): CustomJsonParser<ArticlesChunkResponse> {
        return object : CustomJsonParser<ArticlesChunkResponse>() {
            /**
             * A new Gson instance is built for each parse, and JSON keys map to fields through the
             * SerializedName annotations on the response types.
             */
            override fun parse(content: String) = Gson().fromJson(content, ArticlesChunkResponse::class.java)
        }
    }
}
