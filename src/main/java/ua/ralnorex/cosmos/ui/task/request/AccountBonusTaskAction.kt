/*
 * Builds a REST call to the onboarding bonus-task notification path and turns its JSON reply into
 * an AccountBonusTaskResponse. The constructor sets everything up in order: the path, then a JSON
 * body built from the caller's two flags plus two fixed flags, then the parser. The parser is a
 * Gson-backed CustomJsonParser.
 */
package ua.ralnorex.cosmos.ui.task.request

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import ua.ralnorex.cosmos.ui.task.request.dto.AccountBonusTaskResponse

class AccountBonusTaskAction(
    params: AccountBonusTaskParam,
    context: AtomicRequestContext,
    listener: LiveObjectListener
) : BaseRestAction<AccountBonusTaskResponse>(context, listener) {

    init {
        addPath("/dxmobile/onboardingBonusTaskNotificationCall")
        // Gson writes this map as one flat JSON object, for example
        // {"showOtherTask":true,"showActivity":false,"tradingAmountRatioCalcSupport":true,"manualActivationSupport":true}.
        // The last two keys are always true, whatever the params say.
        val map = mapOf(
            "showOtherTask" to params.showOtherTask,
            "showActivity" to params.showActivity,
            "tradingAmountRatioCalcSupport" to true,
            "manualActivationSupport" to true
        )
        addBody(Gson().toJson(map))
        setParser(prepareDefaultParser())
    }

    override fun prepareDefaultParser(): CustomJsonParser<AccountBonusTaskResponse> {
        return object : CustomJsonParser<AccountBonusTaskResponse>() {
            override fun parse(content: String): AccountBonusTaskResponse? {
                // Gson returns null for empty content and throws JsonSyntaxException for malformed
                // JSON.
                return Gson().fromJson(content, AccountBonusTaskResponse::class.java)
            }
        }
    }
}
