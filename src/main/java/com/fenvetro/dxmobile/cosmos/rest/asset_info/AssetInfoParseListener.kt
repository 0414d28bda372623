/*
 * Funnels every parse outcome (success, action error, no content and parse exception) into the
 * single onFinish that subclasses must supply; the parsed map is discarded.
 */
package com.fenvetro.dxmobile.cosmos.rest.asset_info

import com.fenvetro.dxmobile.cosmos.OnFinishListener
import com.fenvetro.dxmobile.cosmos.rest.parsers.JsonParseListener

abstract class AssetInfoParseListener : JsonParseListener<Map<String, String>>, OnFinishListener {
    override fun onParseFinish(result: Map<String, String>) {
        onFinish()
    }

    override fun onActionError() {
        onFinish()
    }

    abstract override fun onFinish()

    override fun onNoContent() {
        onFinish()
    }

    override fun onParseException() {
        onFinish()
    }

}
