/*
 * Fetches the approval state through the mkt API and returns it as a RestrictionsResponse. The
 * path argument comes from the app's partner path config, not from the params.
 */
package ua.ralnorex.cosmos.api.http.rest.restrictions

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.api.http.rest.restrictions.dto.RestrictionsResponse
import ua.gartevan.cosmos.request.http.rest.HttpRestExecutor

class RestrictionsRequestExecutor(
    app: CosmosApplication
) : HttpRestExecutor<RestrictionsRequestParams, RestrictionsResponse>(app) {

    /**
     * The config value must be a String, or this cast throws ClassCastException.
     */
    override suspend fun requestData(params: RestrictionsRequestParams): RestrictionsResponse =
        apiManager.getMktApi().getApprovalState(app.config.api.partnerPathConfig.getValue() as String)
}
