/*
 * Builds a REST call to the tourist bonus-task notification path for guest users and parses the
 * JSON reply into a GuestUserGuideResponse. The action takes no parameters, so its request body
 * never changes.
 */
package ua.ralnorex.cosmos.ui.task.request

import com.blankj.utilcode.util.GsonUtils
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import ua.ralnorex.cosmos.ui.task.request.dto.GuestUserGuideResponse

class GuestUserGuideAction(context: AtomicRequestContext, listener: LiveObjectListener) :
    BaseRestAction<GuestUserGuideResponse>(context, listener) {
    init {
        addPath("/dxmobile/touristBonusTaskNotificationCall")
        // Serialising a bare Any() gives the empty JSON object {}, so the request has a body with
        // no fields.
        addBody(GsonUtils.toJson(Any()))
        setParser(prepareDefaultParser())
    }

    override fun prepareDefaultParser(): CustomJsonParser<GuestUserGuideResponse> {
        return object : CustomJsonParser<GuestUserGuideResponse>() {
            override fun parse(content: String): GuestUserGuideResponse? {
                // Uses the same Gson parsing as the account action, so empty content gives null.
                return Gson().fromJson(content, GuestUserGuideResponse::class.java)
            }
        }
    }
}
