/*
 * Defines a REST action whose result is a CountryCodeResponse read by Gson from the response body.
 * It runs in a default request context built from the application and reports to the given
 * listener.
 */
package ua.ralnorex.cosmos.request.countrycode

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.DefaultRequestContext
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson

class CountryCodesAction(application: CosmosApplication, listener: LiveObjectListener) :
    BaseRestAction<CountryCodeResponse>(DefaultRequestContext(application), listener) {

    override fun prepareDefaultParser() = object : CustomJsonParser<CountryCodeResponse>() {
        override fun parse(content: String?): CountryCodeResponse? {
            // A new Gson instance is made on every parse. A null or empty body gives a null
            // response, and malformed JSON throws.
            return Gson().fromJson(
                content,
                CountryCodeResponse::class.java
            )
        }
    }
}
