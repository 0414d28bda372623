/*
 * Runs a REST call at a fixed path and returns its body as a plain string. Each request builds a
 * fresh StringAction, adding the path before the request's parameters.
 */
package ua.ralnorex.cosmos.request.base.string

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.ralnorex.cosmos.request.base.RestRequestParams
import ua.gartevan.cosmos.request.FreeFormActionExecutor

class RestStringRequestExecutor(app: CosmosApplication,
                                private val path: String) :
        FreeFormActionExecutor<RestRequestParams, StringAction, String>(app) {

    /**
     * The cast gives back the StringAction type after the chained builder calls. The action's
     * fallback value is left at its constructor default.
     */
    override fun prepareAction(params: RestRequestParams,
                               context: AtomicRequestContext,
                               listener: LiveObjectListener): StringAction =
            StringAction(app, listener)
                    .addPath(path)
                    .addParams(params.params) as StringAction

    override fun getModelType(): Class<*> =
            String::class.java
}
