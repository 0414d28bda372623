/*
 * Decodes a REST response body as a single JSON string value, and falls back to a caller-chosen
 * default when there is nothing usable to decode.
 */
package ua.ralnorex.cosmos.request.base.string

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.DefaultRequestContext
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

class StringAction(application: CosmosApplication,
                   listener: LiveObjectListener,
                   val defaultValue: String = "") : BaseRestAction<String>(DefaultRequestContext(application), listener) {
    override fun prepareDefaultParser(): CustomJsonParser<String> =
            object : CustomJsonParser<String>() {
                // Three cases end in defaultValue: null content, a body Gson reads as null (such
                // as the literal null), and a body that fails to parse (such as {} where a string
                // is expected). A body of "abc" yields abc.
                override fun parse(content: String?): String =
                        if (content != null) {
                            try {
                                Gson().fromJson<String>(content, object : TypeToken<String>() {}.type) ?: defaultValue
                            } catch (e: JsonParseException) {
                                defaultValue
                            }
                        } else {
                            defaultValue
                        }
            }
}
