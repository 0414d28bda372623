/*
 * Connects the task history call to the shared free-form executor, using plain RequestParams
 * because the action's body is fixed. prepareAction returns a fully built TaskHistoryAction, and
 * getModelType names TaskHistoryResponse as the result model.
 */
package ua.ralnorex.cosmos.ui.task.request

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.gartevan.cosmos.request.FreeFormActionExecutor
import ua.gartevan.cosmos.request.RequestParams

class TaskHistoryExecutor(application: CosmosApplication) :
    FreeFormActionExecutor<RequestParams, TaskHistoryAction, TaskHistoryResponse>(application) {

    override fun prepareAction(
        params: RequestParams,
        operation: AtomicRequestContext,
        listener: LiveObjectListener
    ): TaskHistoryAction {
        return TaskHistoryAction(params, operation, listener)
    }

    override fun getModelType(): Class<*> {
        return TaskHistoryResponse::class.java
    }
}
