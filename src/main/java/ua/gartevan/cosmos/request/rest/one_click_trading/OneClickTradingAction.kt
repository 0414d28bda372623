/*
 * Describes the one-click trading REST call. Construction adds the endpoint path and installs a
 * Gson-based parser, and withOneClickSettings attaches the two boolean flags as request
 * parameters. The parser turns the response string into a OneClickTradingResponseModel.
 * withOneClickSettings returns the same instance, so it can be chained straight after the
 * constructor.
 */
package ua.gartevan.cosmos.request.rest.one_click_trading

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO
import com.fenvetro.mobtr.api.struct.MapTO
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson

class OneClickTradingAction(
    context: AtomicRequestContext?,
    listener: LiveObjectListener?
) : BaseRestAction<OneClickTradingResponseModel>(context, listener) {
    init {
        addPath(URI_PATH_ONE_CLICK_TRADING_CALL)
        // The parser is set in init, so every instance parses its response the same way even if no
        // settings are added.
        parser = prepareDefaultParser()
    }

    /**
     * Wraps both flags as BooleanTO values in one MapTO under the keys oneClickEnabled and
     * updateSettings, then hands that map to addParams.
     */
    fun withOneClickSettings(oneClickEnabled: Boolean, updateSettings: Boolean): OneClickTradingAction {
        val params = MapTO()
        params.put(PARAM_ONE_CLICK_ENABLED, BooleanTO.of(oneClickEnabled))
        params.put(PARAM_UPDATE_SETTINGS, BooleanTO.of(updateSettings))
        addParams(params)
        return this
    }

    override fun prepareDefaultParser(): CustomJsonParser<OneClickTradingResponseModel> {
        return object : CustomJsonParser<OneClickTradingResponseModel>() {
            override fun parse(stringResponse: String): OneClickTradingResponseModel {
                return Gson().fromJson(stringResponse, OneClickTradingResponseModel::class.java)
            }
        }
    }

    companion object {
        private const val URI_PATH_ONE_CLICK_TRADING_CALL = "/dxmobile/oneClickTradingCall"
        private const val PARAM_ONE_CLICK_ENABLED = "oneClickEnabled"
        private const val PARAM_UPDATE_SETTINGS = "updateSettings"
    }
}
