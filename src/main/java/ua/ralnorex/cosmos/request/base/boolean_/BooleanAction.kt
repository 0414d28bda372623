/*
 * A REST action whose response body is read as a single JSON boolean, with every unreadable case
 * mapped to a fixed default.
 */
package ua.ralnorex.cosmos.request.base.boolean_

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.DefaultRequestContext
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

/**
 * defaultValue is returned for a null body and for any body that Gson rejects or reads as null; it
 * defaults to false.
 */
class BooleanAction(
        application: CosmosApplication,
        listener: LiveObjectListener,
        val defaultValue: Boolean = false
) : BaseRestAction<Boolean>(DefaultRequestContext(application), listener) {

    override fun prepareDefaultParser(): CustomJsonParser<Boolean?> = object : CustomJsonParser<Boolean?>() {

        // For example, content "true" yields true, while content "{" throws a JsonParseException
        // subclass and yields defaultValue.
        override fun parse(content: String?): Boolean? {
            return if (content != null) {
                try {
                    // An empty or JSON null body, like malformed content, falls
                    // back to defaultValue.
                    Gson().fromJson<Boolean?>(content, object : TypeToken<Boolean>() {}.type) ?: defaultValue
                } catch (ex: JsonParseException) {
                    defaultValue
                }
            } else {
                defaultValue
            }
        }
    }
}
