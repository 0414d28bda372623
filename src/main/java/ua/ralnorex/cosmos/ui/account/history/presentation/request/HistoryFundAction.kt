/*
 * Builds the REST action that requests fund history. At construction it registers the request
 * path, turns the filter params into a JSON body, and installs a Gson parser that builds a
 * HistoryFundResponse from the reply text. HistoryFundRequestExecutor creates it through
 * prepareAction.
 */
package ua.ralnorex.cosmos.ui.account.history.presentation.request

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson

import ua.ralnorex.cosmos.ui.account.history.presentation.request.dto.HistoryFundResponse

class HistoryFundAction(
    params: HistoryFundRequestParams,
    context: AtomicRequestContext,
    listener: LiveObjectListener
) : BaseRestAction<HistoryFundResponse>(context, listener) {

    companion object {
        private const val FUND_HISTORY_REQUEST = "/dxmobile/fundHistoryCall"
    }

    init {
        addPath(FUND_HISTORY_REQUEST)
        // The body keys are fixed here. The list held in params.accountId is sent under the plural
        // key accountIds, so renaming either side changes what the server receives.
        addBody(Gson().toJson(mapOf(
            "types" to params.types,
            "accountIds" to params.accountId,
            "startTime" to params.startTime,
            "endTime" to params.endTime,
        )))
        // The parser is set only after the path and body, so the action is fully configured before
        // it can be used.
        setParser(prepareDefaultParser())
    }

    override fun prepareDefaultParser(): CustomJsonParser<HistoryFundResponse> {
        return object : CustomJsonParser<HistoryFundResponse>() {
            override fun parse(content: String?): HistoryFundResponse? {
                return Gson().fromJson(content, HistoryFundResponse::class.java)
            }
        }
    }

}
