/*
 * Supplies the action that fetches document status, typed so its result is a
 * DocumentStatusResponseTO.
 */
package ua.ralnorex.cosmos.request.document

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.common.docs.DocumentStatusAction
import com.fenvetro.dxmobile.markets.api.documents.DocumentStatusResponseTO
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.gartevan.cosmos.request.ActionExecutor

class FetchDocumentStatusExecutor(app: CosmosApplication) : ActionExecutor<FetchDocumentStatusParams, DocumentStatusAction, DocumentStatusResponseTO>(app) {

    override fun createPerformer(params: FetchDocumentStatusParams, context: AtomicRequestContext, listener: LiveObjectListener): DocumentStatusAction {
        // The params are not read here. Each call builds the action from the context and listener
        // alone.
        return DocumentStatusAction(context, listener)
    }
}
