/*
 * Builds a REST call to the account statement endpoint. The constructor sets the path and a Gson
 * parser, and withDateRange adds the from and to bounds as request parameters. The parser turns
 * the response body into an AccountStatementModel.
 */
package ua.gartevan.cosmos.request.rest.account.statement

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.dxmobile.markets.api.wrap.LongTO
import com.fenvetro.mobtr.api.struct.MapTO
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson

internal class AccountStatementAction(
    context: AtomicRequestContext,
    listener: LiveObjectListener
) : BaseRestAction<AccountStatementModel>(context, listener) {

    init {
        addPath("/dxmobile/accountStatementUrlCall")
        parser = prepareDefaultParser()
    }

    /**
     * Returns this, so it can be chained straight after construction, as the executor does in
     * prepareAction.
     */
    fun withDateRange(from: Long, to: Long): AccountStatementAction {
        val map = MapTO()
        map.put("from",LongTO.of(from))
        map.put("to",LongTO.of(to))
        this.addParams(map)
        return this
    }

    override fun prepareDefaultParser(): CustomJsonParser<AccountStatementModel> {
        return object : CustomJsonParser<AccountStatementModel>() {

            override fun parse(content: String): AccountStatementModel? {
                val gson = Gson()
                return gson.fromJson(content, AccountStatementModel::class.java)
            }
        }
    }
}
