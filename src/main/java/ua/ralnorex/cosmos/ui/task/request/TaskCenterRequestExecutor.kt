/*
 * Creates task center actions and fills in their request body, because TaskCenterAction sets only
 * its path and parser. getModelType names TaskCenterResponse as the result model.
 */
package ua.ralnorex.cosmos.ui.task.request

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.model.LiveObjectListener
import org.json.JSONObject
import ua.ralnorex.cosmos.ui.task.request.dto.TaskCenterResponse
import ua.gartevan.cosmos.request.FreeFormActionExecutor

class TaskCenterRequestExecutor(application: CosmosApplication) :
    FreeFormActionExecutor<TaskCenterParams, TaskCenterAction, TaskCenterResponse>(application) {

    override fun prepareAction(
        params: TaskCenterParams,
        operation: AtomicRequestContext,
        listener: LiveObjectListener
    ): TaskCenterAction {
        val action = TaskCenterAction(operation, listener)
        // For forBeginner = true this yields
        // {"forBeginner":true,"manualActivationSupport":"true"}. The second value is the JSON
        // string "true", not a boolean.
        val bodyJson = JSONObject().apply {
            put("forBeginner", params.forBeginner)
            put("manualActivationSupport", "true")

        }
        action.addBody(bodyJson.toString())
        return action
    }

    override fun getModelType(): Class<*> {
        return TaskCenterResponse::class.java
    }
}
