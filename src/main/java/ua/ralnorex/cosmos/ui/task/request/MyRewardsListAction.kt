/*
 * Builds the REST call that fetches the reward records list. The constructor sets the endpoint
 * path, then a JSON body, then a Gson parser, so the action is complete as soon as it is created.
 * MyRewardsListRequestExecutor creates it from MyRewardsListParams, and the parser maps the reply
 * onto MyRewardsListResponse.
 */
package ua.ralnorex.cosmos.ui.task.request

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import ua.ralnorex.cosmos.ui.task.request.dto.MyRewardsListResponse

class MyRewardsListAction(
    params: MyRewardsListParams,
    operation: AtomicRequestContext,
    listener: LiveObjectListener
) : BaseRestAction<MyRewardsListResponse>(operation, listener) {

    init {
        addPath("/dxmobile/bonusTaskRecordsV2Call")
        // An empty type sends an empty JSON object with no filter. Any other value is sent as the
        // one key: type "x" gives {"type":"x"}.
        addBody(
            if (TextUtils.isEmpty(params.type)) {
                GsonUtils.toJson(Any())
            } else {
                Gson().toJson(mapOf("type" to params.type))
            }
        )
        setParser(prepareDefaultParser())
    }

    override fun prepareDefaultParser(): CustomJsonParser<MyRewardsListResponse> {
        return object : CustomJsonParser<MyRewardsListResponse>() {
            override fun parse(content: String): MyRewardsListResponse? {
                return Gson().fromJson(content, MyRewardsListResponse::class.java)
            }
        }
    }

    companion object
}
