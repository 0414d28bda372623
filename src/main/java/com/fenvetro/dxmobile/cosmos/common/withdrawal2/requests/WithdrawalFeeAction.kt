/*
 * Defines the REST action that fetches the withdrawal fee. The init block appends the commission
 * call path and installs a parser that reads the response with Gson into a WithdrawalFee; the
 * request body is added by the executor.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.domain.WithdrawalFee
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson

class WithdrawalFeeAction(
    context: AtomicRequestContext,
    listener: LiveObjectListener
) : BaseRestAction<WithdrawalFee>(context, listener) {

    init {
        addPath("/dxmobile/withdrawalCommissionCall")
        parser = prepareDefaultParser()
    }

    override fun prepareDefaultParser(): CustomJsonParser<WithdrawalFee> = object : CustomJsonParser<WithdrawalFee>() {
        override fun parse(content: String): WithdrawalFee? {
            // Gson returns null for empty content, so a parsed fee of null is possible.
            return Gson().fromJson(content, WithdrawalFee::class.java)
        }
    }
}
