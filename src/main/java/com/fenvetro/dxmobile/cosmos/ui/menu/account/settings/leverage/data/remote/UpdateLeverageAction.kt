/*
 * Builds the REST request that sets a trading account's leverage. On construction it adds the
 * endpoint path, packs the account id and the new leverage into a parameter map, attaches that map
 * and installs a parser that reads the reply as a plain String.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.data.remote

import androidx.compose.runtime.internal.StabilityInferred
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.data.model.UpdateLeverageRequestParams
import com.fenvetro.dxmobile.markets.api.wrap.IntTO
import com.fenvetro.dxmobile.markets.api.wrap.LongTO
import com.fenvetro.mobtr.api.struct.MapTO
import com.fenvetro.mobtr.model.LiveObjectListener

/**
 * These keys are sent as-is in the parameter map.
 */
private const val PARAM_TRADING_ACCOUNT_ID = "trading_account_id"
private const val PARAM_LEVERAGE = "leverage"

/**
 * [UpdateLeverageAction] is responsible for executing
 * request for updating leverage value
 */
@StabilityInferred(parameters = 1)
internal class UpdateLeverageAction(
    params: UpdateLeverageRequestParams,
    context: AtomicRequestContext,
    listener: LiveObjectListener
) : BaseRestAction<String>(context, listener) {

    init {
        val pars = MapTO().apply {
            addPath("/dxmobile/updateTradingAccountLeverageCall")
            // The id is wrapped as LongTO and the leverage as IntTO, so each keeps its numeric
            // type in the map.
            put(PARAM_TRADING_ACCOUNT_ID, LongTO.of(params.tradingAccountId))
            put(PARAM_LEVERAGE, IntTO.of(params.leverage))
        }
        // The parameters and the parser are both set in init, so the action is complete once
        // constructed.
        addParams(pars)
        setParser(prepareDefaultParser())
    }

    override fun prepareDefaultParser(): CustomJsonParser<String> {
        return UpdateLeverageActionJsonParser()
    }

}
