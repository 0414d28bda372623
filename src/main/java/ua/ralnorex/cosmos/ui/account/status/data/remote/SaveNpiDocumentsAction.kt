/*
 * REST action that saves the chosen documents. Its constructor copies each map entry into a MapTO
 * of StringTO values and nests that under a documents key as the request parameters. It also
 * installs a parser that reads the body as a boolean.
 */
package ua.ralnorex.cosmos.ui.account.status.data.remote

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.dxmobile.markets.api.wrap.StringTO
import com.fenvetro.mobtr.api.struct.MapTO
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import ua.ralnorex.cosmos.ui.account.status.data.model.SaveNpiDocumentsRequestParams

class SaveNpiDocumentsAction(
    params: SaveNpiDocumentsRequestParams,
    context: AtomicRequestContext,
    listener: LiveObjectListener
): BaseRestAction<Boolean>(context, listener) {

    init {
        val npiMapTO = MapTO()
        // Iterating the map's own keys means getValue always finds an entry, and an empty map
        // sends an empty documents object.
        params.documents.keys.forEach {
            npiMapTO.put(it, StringTO.of(params.documents.getValue(it)))
        }
        addPath("/dxmobile/saveNpiDocumentsCall")
        val mapTO = MapTO()
        mapTO.put("documents", npiMapTO)
        addParams(mapTO)
        setParser(prepareDefaultParser())
    }

    override fun prepareDefaultParser(): CustomJsonParser<Boolean> {
        return object : CustomJsonParser<Boolean>() {
            override fun parse(content: String?): Boolean? {
                return Gson().fromJson(content, Boolean::class.javaObjectType)
            }
        }
    }
}
