/*
 * Fetches the running build info through GetBuildInfoAction and reports BuildInfoResponse as the
 * model type. It also strips string escaping from the raw response body it is given.
 */
package ua.ralnorex.cosmos.request.buildinfo

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.gartevan.cosmos.request.FreeFormActionExecutor
import ua.gartevan.cosmos.request.RequestParams

class BuildInfoRequestExecutor(app: CosmosApplication) :
        FreeFormActionExecutor<RequestParams, GetBuildInfoAction, BuildInfoResponse>(app) {

    override fun prepareAction(params: RequestParams,
                               context: AtomicRequestContext,
                               listener: LiveObjectListener): GetBuildInfoAction =
            GetBuildInfoAction(app, listener)

    override fun getModelType(): Class<*> =
            BuildInfoResponse::class.java

    /**
     * Unwraps a quoted body: "{\"a\": \"b c\"}" becomes {"a":"bc"}. Literal \n sequences go before
     * lone backslashes so no stray n is left, and every space is dropped, even inside values.
     */
    override fun transformResponseBody(responseBody: String): String =
            responseBody.removeSurrounding("\"")
                    .replace("\\n", "")
                    .replace("\\", "")
                    .replace(" ", "")
}
