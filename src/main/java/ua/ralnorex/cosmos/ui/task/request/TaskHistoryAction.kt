/*
 * Defines the task history REST call. The constructor sets the path, a fixed JSON body and a Gson
 * parser that maps the whole reply onto TaskHistoryResponse. Because of this, TaskHistoryExecutor
 * only has to construct it and attaches nothing afterwards.
 */
package ua.ralnorex.cosmos.ui.task.request

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import org.json.JSONObject
import ua.gartevan.cosmos.request.RequestParams

class TaskHistoryAction(
    params: RequestParams,
    operation: AtomicRequestContext,
    listener: LiveObjectListener
) : BaseRestAction<TaskHistoryResponse>(operation, listener) {

    init {
        addPath("/dxmobile/activityHistoryCall")
        // The body is always {"tradingAmountRatioCalcSupport":true}, and the value is a JSON
        // boolean, not a string.
        val json = JSONObject().apply {
            put("tradingAmountRatioCalcSupport", true)
        }
        addBody(json.toString())
        setParser(prepareDefaultParser())
    }

    override fun prepareDefaultParser(): CustomJsonParser<TaskHistoryResponse> {
        return object : CustomJsonParser<TaskHistoryResponse>() {
            override fun parse(content: String): TaskHistoryResponse? {
                return Gson().fromJson(content, TaskHistoryResponse::class.java)
            }
        }
    }
}
