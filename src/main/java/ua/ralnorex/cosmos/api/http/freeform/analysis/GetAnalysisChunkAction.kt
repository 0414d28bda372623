/*
 * Defines the REST action for one chunk of analyses. It is built on a DefaultRequestContext for
 * the application and the caller's listener, and its default parser maps the JSON reply to
 * AnalysisChunkResponse.
 */
package ua.ralnorex.cosmos.api.http.freeform.analysis

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.DefaultRequestContext
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import ua.ralnorex.cosmos.api.http.freeform.analysis.dto.AnalysisChunkResponse

class GetAnalysisChunkAction(
    application: CosmosApplication,
    listener: LiveObjectListener
) : BaseRestAction<AnalysisChunkResponse>(DefaultRequestContext(application), listener) {

    override fun prepareDefaultParser(): CustomJsonParser<AnalysisChunkResponse> {
        return object : CustomJsonParser<AnalysisChunkResponse>() {
            override fun parse(content: String): AnalysisChunkResponse {
                // A new Gson instance is made for each parse. Malformed JSON throws
                // JsonSyntaxException.
                return Gson().fromJson(content, AnalysisChunkResponse::class.java)
            }
        }
    }
}
