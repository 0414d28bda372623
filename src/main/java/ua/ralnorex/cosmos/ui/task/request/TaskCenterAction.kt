/*
 * Defines the task center REST call. The constructor sets only the endpoint path and a parser that
 * maps the whole reply onto TaskCenterResponse with Gson. It adds no body itself;
 * TaskCenterRequestExecutor attaches the JSON body after construction, so an instance built any
 * other way carries no body.
 */
package ua.ralnorex.cosmos.ui.task.request

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import ua.ralnorex.cosmos.ui.task.request.dto.TaskCenterResponse

class TaskCenterAction(
    operation: AtomicRequestContext,
    listener: LiveObjectListener
) : BaseRestAction<TaskCenterResponse>(operation, listener) {

    init {
        addPath("/dxmobile/activityCall")
        setParser(prepareDefaultParser())
    }

    override fun prepareDefaultParser(): CustomJsonParser<TaskCenterResponse> {
        return object : CustomJsonParser<TaskCenterResponse>() {
            override fun parse(content: String): TaskCenterResponse? {
                return Gson().fromJson(content, TaskCenterResponse::class.java)
            }
        }
    }
}
