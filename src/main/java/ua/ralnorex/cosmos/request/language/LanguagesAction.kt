/*
 * Defines a REST action that fetches a list of language names as strings. It parses the body with
 * Gson and uses a TypeToken for the generic list type.
 */
package ua.ralnorex.cosmos.request.language

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.DefaultRequestContext
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

class LanguagesAction(application: CosmosApplication, listener: LiveObjectListener) :
    BaseRestAction<List<String>>(DefaultRequestContext(application), listener) {

    override fun prepareDefaultParser() = object : CustomJsonParser<List<String>>() {
        override fun parse(content: String?): List<String> {
            return if (content != null) {
                try {
                    Gson().fromJson<List<String>>(
                        content,
                        object : TypeToken<List<String>>() {

                        }.type
                    )
                } catch (e: JsonParseException) {
                    // A body that fails to parse as JSON gives an empty list instead of an
                    // exception, and a null body gives an empty list as well.
                    listOf()
                }
            } else listOf()
        }
    }
}
