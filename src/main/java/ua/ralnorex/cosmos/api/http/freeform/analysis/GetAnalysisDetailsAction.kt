/*
 * Defines the REST action for a single analysis's details. It is built on a DefaultRequestContext
 * for the application and the caller's listener, and its default parser maps the JSON reply to
 * AnalysisDetailsResponse.
 */
package ua.ralnorex.cosmos.api.http.freeform.analysis

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.DefaultRequestContext
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import ua.ralnorex.cosmos.api.http.freeform.analysis.dto.AnalysisDetailsResponse

class GetAnalysisDetailsAction(
    application: CosmosApplication,
    listener: LiveObjectListener
) : BaseRestAction<AnalysisDetailsResponse>(DefaultRequestContext(application), listener) {

    override fun prepareDefaultParser(): CustomJsonParser<AnalysisDetailsResponse> {
        return object : CustomJsonParser<AnalysisDetailsResponse>() {
            override fun parse(content: String): AnalysisDetailsResponse {
                // A new Gson instance is made for each parse. Malformed JSON throws
                // JsonSyntaxException instead of returning a partial object.
                return Gson().fromJson(content, AnalysisDetailsResponse::class.java)
            }
        }
    }
}
