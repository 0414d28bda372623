/*
 * Builds the asset information REST request: init fixes the path, installs the map parser and a
 * parse listener, and relays every parse outcome to an optional finish listener. Callers chain
 * setInstrument and withParseFinishListener, and the listener must be set before parsing ends to
 * be notified.
 */
package com.fenvetro.dxmobile.cosmos.rest.asset_info

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.OnFinishListener
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.DefaultRequestContext
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.dxmobile.markets.api.wrap.StringTO
import com.fenvetro.mobtr.api.struct.MapTO
import com.fenvetro.mobtr.model.LiveObjectListener

class GetAssetInfoAction(application: CosmosApplication?, listener: LiveObjectListener?) :
    BaseRestAction<Map<String, String>>(DefaultRequestContext(application), listener) {
    /**
     * Read at callback time rather than captured in init, so it can be set after construction;
     * while null, outcomes are ignored.
     */
    private var parseFinishListener: OnFinishListener? = null

    init {
        addPath("/dxmobile/assetInformationCall")
        setParser(prepareDefaultParser())
        setParseListener(object : AssetInfoParseListener() {
            override fun onFinish() {
                parseFinishListener?.onFinish()
            }
        })
    }

    override fun prepareDefaultParser(): CustomJsonParser<Map<String, String>> {
        return AssetInfoParser()
    }

    fun setInstrument(instrument: String?): GetAssetInfoAction {
        val parameters: MapTO = MapTO()
        // The instrument is sent under the "keys" parameter, wrapped as a StringTO.
        parameters.put("keys", StringTO.of(instrument))
        addParams(parameters)
        return this
    }

    fun withParseFinishListener(parseFinishListener: OnFinishListener?): GetAssetInfoAction {
        this.parseFinishListener = parseFinishListener
        return this
    }
}
