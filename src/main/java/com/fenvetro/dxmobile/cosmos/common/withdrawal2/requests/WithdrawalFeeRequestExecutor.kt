/*
 * Builds the fee request for the shared free-form executor. prepareAction creates a
 * WithdrawalFeeAction with the given context and listener, then attaches a JSON body built from
 * the params; getModelType reports WithdrawalFee as the result type.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.domain.WithdrawalFee
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import ua.gartevan.cosmos.request.FreeFormActionExecutor

/**
 * These keys name the body fields, so renaming them changes the JSON the server receives.
 */
private const val PARAM_ACCOUNT_ID = "accountId"
private const val PARAM_AMOUNT = "amount"
private const val PARAM_TP_TYPE = "tpType"

class WithdrawalFeeRequestExecutor(
    app: CosmosApplication
) : FreeFormActionExecutor<WithdrawalFeeRequestParams, WithdrawalFeeAction, WithdrawalFee>(app) {

    override fun prepareAction(
        params: WithdrawalFeeRequestParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener
    ): WithdrawalFeeAction = WithdrawalFeeAction(context, listener).apply {
        // The body is a JSON object holding amount, accountId and tpType. Amount is sent as the string
        // held in params, not as a number.
        addBody(Gson().toJson(mapOf(
            PARAM_AMOUNT to params.amount,
            PARAM_ACCOUNT_ID to params.accountId,
            PARAM_TP_TYPE to params.tpType
        )))
    }

    /**
     * Must match the type that WithdrawalFeeAction parses.
     */
    override fun getModelType() = WithdrawalFee::class.java
}
