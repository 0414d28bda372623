/*
 * Executor that pairs the load action with its array result type by building a fresh action from
 * the context and listener supplied for each request.
 */
package ua.ralnorex.cosmos.ui.account.status.data.remote

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.ralnorex.cosmos.ui.account.status.data.model.NpiDocumentsResponseDto
import ua.gartevan.cosmos.request.FreeFormActionExecutor
import ua.gartevan.cosmos.request.RequestParams

class LoadAllowedNpiDocumentsExecutor(app: CosmosApplication) :
    FreeFormActionExecutor<RequestParams, LoadAllowedNpiDocumentsAction, Array<NpiDocumentsResponseDto>>(app)
{
    override fun prepareAction(
        params: RequestParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener
    ): LoadAllowedNpiDocumentsAction {
        // A new action is built per call, so path and parser state are not shared between
        // requests.
        return LoadAllowedNpiDocumentsAction(context, listener)
    }

    override fun getModelType(): Class<Array<NpiDocumentsResponseDto>> {
        // Declares the array type that matches the action's generic result.
        return Array<NpiDocumentsResponseDto>::class.java
    }
}
