/*
 * Defines the REST action for the external withdrawal URL path, with a parser that reads the reply
 * into WithdrawalUrlModel. The init block fixes the path and the parser when the action is built.
 */
package ua.gartevan.cosmos.request.rest.withdrawal

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson

class WithdrawalUrlAction(context: AtomicRequestContext, listener: LiveObjectListener?) :
    BaseRestAction<WithdrawalUrlModel>(context, listener) {
    init {
        addPath("/dxmobile/externalWithdrawalUrlCall")
        setParser(prepareDefaultParser())
    }

    /**
     * Builds a new Gson on every parse and reads the body into WithdrawalUrlModel.
     */
    override fun prepareDefaultParser(): CustomJsonParser<WithdrawalUrlModel>? {
        return object : CustomJsonParser<WithdrawalUrlModel>() {
            override fun parse(content: String): WithdrawalUrlModel? {
                return Gson().fromJson(content, WithdrawalUrlModel::class.java)
            }
        }
    }
}
