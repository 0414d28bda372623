/*
 * REST action that fetches the allowed document types. Its constructor sets the endpoint path and
 * installs a Gson parser that reads the body as a JSON array of DTOs.
 */
package ua.ralnorex.cosmos.ui.account.status.data.remote

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import ua.ralnorex.cosmos.ui.account.status.data.model.NpiDocumentsResponseDto

class LoadAllowedNpiDocumentsAction(
    context: AtomicRequestContext,
    listener: LiveObjectListener
): BaseRestAction<Array<NpiDocumentsResponseDto>>(context, listener) {

    init {
        addPath("/dxmobile/loadAllowedNpiDocumentsCall")
        setParser(prepareDefaultParser())
    }

    override fun prepareDefaultParser(): CustomJsonParser<Array<NpiDocumentsResponseDto>> {
        return object : CustomJsonParser<Array<NpiDocumentsResponseDto>>() {
            override fun parse(content: String?): Array<NpiDocumentsResponseDto>? {
                // Gson returns null for null or empty content, so the parsed result can be null
                // rather than an empty array, which the repository then turns into an empty list.
                return Gson().fromJson(content, Array<NpiDocumentsResponseDto>::class.java)
            }
        }
    }

}
