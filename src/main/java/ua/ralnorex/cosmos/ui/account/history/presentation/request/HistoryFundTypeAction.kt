/*
 * Builds the REST action that fetches fund transaction types. It takes no filter params, so its
 * body is an empty JSON object. A Gson parser turns the reply into a HistoryFundTypeResponse, and
 * HistoryFundTypeRequestExecutor creates it.
 */
package ua.ralnorex.cosmos.ui.account.history.presentation.request

import com.blankj.utilcode.util.GsonUtils
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson

import ua.ralnorex.cosmos.ui.account.history.presentation.request.dto.HistoryFundTypeResponse

class HistoryFundTypeAction(
    context: AtomicRequestContext,
    listener: LiveObjectListener
) : BaseRestAction<HistoryFundTypeResponse>(context, listener) {

    init {
        addPath("/dxmobile/fundTransactionTypeCall")
        // Serialising a bare Any gives {} because it has no fields, so the call still carries a
        // JSON body.
        addBody(GsonUtils.toJson(Any()))
        setParser(prepareDefaultParser())
    }

    override fun prepareDefaultParser(): CustomJsonParser<HistoryFundTypeResponse> {
        return object : CustomJsonParser<HistoryFundTypeResponse>() {
            override fun parse(content: String?): HistoryFundTypeResponse? {
                return Gson().fromJson(content, HistoryFundTypeResponse::class.java)
            }
        }
    }

}
