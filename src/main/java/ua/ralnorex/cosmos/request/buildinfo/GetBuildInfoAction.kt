/*
 * Requests the running build info from a fixed endpoint and parses the body into a
 * BuildInfoResponse with Gson.
 */
package ua.ralnorex.cosmos.request.buildinfo

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.DefaultRequestContext
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson

class GetBuildInfoAction(application: CosmosApplication, listener: LiveObjectListener) :
        BaseRestAction<BuildInfoResponse>(DefaultRequestContext(application), listener) {

    init {
        // The path is set once at construction, so each instance targets this endpoint without
        // callers adding it.
        addPath("/dxmobile/runningBuildInfoCall")
    }

    override fun prepareDefaultParser(): CustomJsonParser<BuildInfoResponse> {
        return object : CustomJsonParser<BuildInfoResponse>() {
            override fun parse(content: String?): BuildInfoResponse {
                // A new Gson is created for each parse, and field names come from the
                // SerializedName annotations on the response classes.
                return Gson().fromJson(content, BuildInfoResponse::class.java)
            }
        }
    }
}
