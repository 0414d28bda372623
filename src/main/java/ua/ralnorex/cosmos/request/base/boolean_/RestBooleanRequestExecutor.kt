/*
 * Sends a REST request to one fixed path and yields its response as a Boolean through
 * BooleanAction.
 */
package ua.ralnorex.cosmos.request.base.boolean_

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.model.LiveObjectListener

import ua.ralnorex.cosmos.request.base.RestRequestParams
import ua.gartevan.cosmos.request.FreeFormActionExecutor

class RestBooleanRequestExecutor(
        app: CosmosApplication,
        private val path: String
) : FreeFormActionExecutor<RestRequestParams, BooleanAction, Boolean>(app) {

    /**
     * Each call makes a fresh BooleanAction with the default fallback of false, then adds the
     * executor's path and the MapTO from params; the cast throws ClassCastException if the chain
     * returns anything other than a BooleanAction.
     */
    override fun prepareAction(
            params: RestRequestParams,
            context: AtomicRequestContext,
            listener: LiveObjectListener
    ): BooleanAction {
        return BooleanAction(app, listener)
                .addPath(path)
                .addParams(params.params) as BooleanAction
    }

    // Primitive boolean class, as the response is a bare JSON boolean
    override fun getModelType(): Class<Boolean> = Boolean::class.java

}
