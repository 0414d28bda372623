/*
 * Defines the REST action for the account-deactivation call. It is built on a
 * DefaultRequestContext for the application and the caller's listener, and its parser turns the
 * JSON reply into a string-to-string map.
 */
package ua.ralnorex.cosmos.api.http.freeform.account.deactivate

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.DefaultRequestContext
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class DeactivateAccountAction(
    application: CosmosApplication,
    listener: LiveObjectListener
) : BaseRestAction<HashMap<String, String>>(DefaultRequestContext(application), listener) {

    override fun prepareDefaultParser(): CustomJsonParser<HashMap<String, String>> {
        return object : CustomJsonParser<HashMap<String, String>>() {
            override fun parse(content: String): HashMap<String, String> {
                // The TypeToken keeps the HashMap<String, String> type arguments at runtime. A
                // plain class literal would lose them to erasure.
                val type = object : TypeToken<HashMap<String, String>>() {
                }.type
                // Malformed JSON makes Gson throw JsonSyntaxException here instead of returning a
                // partial map.
                return Gson().fromJson(content, type)
            }
        }
    }
}
