/*
 * Defines the REST action that fetches a first analysis. It is built on a DefaultRequestContext
 * for the application and the caller's listener, and its default parser maps the JSON reply to
 * AnalysisEntity.
 */
package ua.ralnorex.cosmos.api.http.freeform.analysis

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.DefaultRequestContext
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import ua.ralnorex.cosmos.api.http.freeform.analysis.dto.AnalysisEntity

class GetFirstAnalysisAction(
    application: CosmosApplication,
    listener: LiveObjectListener
) : BaseRestAction<AnalysisEntity>(DefaultRequestContext(application), listener) {

    override fun prepareDefaultParser(): CustomJsonParser<AnalysisEntity> {
        return object : CustomJsonParser<AnalysisEntity>() {
            override fun parse(content: String): AnalysisEntity {
                // A new Gson instance is made for each parse. Malformed JSON throws
                // JsonSyntaxException.
                return Gson().fromJson(content, AnalysisEntity::class.java)
            }
        }
    }
}
