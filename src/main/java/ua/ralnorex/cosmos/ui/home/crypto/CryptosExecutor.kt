/*
 * Connects the cryptos request to FreeFormActionExecutor: it builds a CryptosAction from each
 * params, context and listener, and reports CryptosResponse as the model type.
 */
package ua.ralnorex.cosmos.ui.home.crypto

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.model.LiveObjectListener

import ua.gartevan.cosmos.request.FreeFormActionExecutor

class CryptosExecutor(
    cosmosApplication: CosmosApplication
) : FreeFormActionExecutor<CryptosParams, CryptosAction, CryptosResponse>(cosmosApplication) {

    /**
     * Each call builds a new action that carries the type from these params.
     */
    override fun prepareAction(params: CryptosParams, context: AtomicRequestContext, listener: LiveObjectListener): CryptosAction {
        return CryptosAction(params, context, listener)
    }

    override fun getModelType() = CryptosResponse::class.java
}
