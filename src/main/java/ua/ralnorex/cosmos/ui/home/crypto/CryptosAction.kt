/*
 * Builds a request action for the cryptos web service path, sending the params type in a JSON body
 * and parsing the reply into CryptosResponse through CryptosActionJsonParser.
 */
package ua.ralnorex.cosmos.ui.home.crypto

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson

class CryptosAction(
    params: CryptosParams,
    context: AtomicRequestContext,
    listener: LiveObjectListener,
) : BaseRestAction<CryptosResponse>(context, listener) {

    init {
        addPath(WEB_SERVICE_URL)

        // Serializes a one-entry map, so a type of "spot" becomes the body {"type":"spot"}.
        addBody(Gson().toJson(mapOf("type" to params.type)))

        parser = prepareDefaultParser()
    }

    companion object {

        private const val WEB_SERVICE_URL = "/dxmobile/cryptosCall"
    }

    override fun prepareDefaultParser(): CustomJsonParser<CryptosResponse> {
        return CryptosActionJsonParser()
    }
}
