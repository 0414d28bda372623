/*
 * Executor that builds a save action from each request's parameters, so the document map reaches
 * the action's constructor.
 */
package ua.ralnorex.cosmos.ui.account.status.data.remote

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.ralnorex.cosmos.ui.account.status.data.model.SaveNpiDocumentsRequestParams
import ua.gartevan.cosmos.request.FreeFormActionExecutor

class SaveNpiDocumentsExecutor(app: CosmosApplication) :
    FreeFormActionExecutor<SaveNpiDocumentsRequestParams, SaveNpiDocumentsAction, Boolean>(app) {

    override fun prepareAction(
        params: SaveNpiDocumentsRequestParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener
    ): SaveNpiDocumentsAction {
        // The params are passed through here, unlike in the load executor, because the request
        // body is built from them.
        return SaveNpiDocumentsAction(params, context, listener)
    }

    override fun getModelType(): Class<Boolean> {
        // Reports the primitive boolean class as the model type.
        return java.lang.Boolean.TYPE
    }
}
