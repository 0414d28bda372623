/*
 * Builds the REST action that fetches the details of one fund history entry. The constructor sets
 * the endpoint path, writes a JSON body holding the entry id and type, and installs a parser that
 * maps the reply text onto HistoryFundDetailResponse.
 */
package ua.ralnorex.cosmos.ui.account.history.details.request

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson

import ua.ralnorex.cosmos.ui.account.history.details.request.dto.HistoryFundDetailResponse

class HistoryFundDetailAction(
        params: HistoryFundDetailRequestParams, context: AtomicRequestContext,
        listener: LiveObjectListener
) : BaseRestAction<HistoryFundDetailResponse>(context, listener) {

    companion object {}

    init {
        addPath("/dxmobile/fundDetailCall")
        // Gson writes the map as a JSON object in insertion order, so id "42" and type "deposit"
        // give {"id":"42","type":"deposit"}.
        addBody(Gson().toJson(mapOf("id" to params.id, "type" to params.type)))
        setParser(prepareDefaultParser())
    }

    override fun prepareDefaultParser(): CustomJsonParser<HistoryFundDetailResponse> {
        return object : CustomJsonParser<HistoryFundDetailResponse>() {
            override fun parse(content: String): HistoryFundDetailResponse? {
                return Gson().fromJson(content, HistoryFundDetailResponse::class.java)
            }
        }
    }
}
