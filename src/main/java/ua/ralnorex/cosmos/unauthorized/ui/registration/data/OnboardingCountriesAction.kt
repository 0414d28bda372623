/*
 * Requests the country list used by short registration and turns the JSON reply into an
 * OnboardingCountriesResponse. The init block adds the request path and installs the parser from
 * prepareDefaultParser, so the parser is in place before the action runs.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson

class OnboardingCountriesAction(
    context: AtomicRequestContext?,
    listener: LiveObjectListener?
) : BaseRestAction<OnboardingCountriesResponse>(context, listener) {

    init {
        addPath("/dxmobile/shortRegistrationCountriesCall")
        setParser(prepareDefaultParser())
    }

    override fun prepareDefaultParser(): CustomJsonParser<OnboardingCountriesResponse> {
        return object : CustomJsonParser<OnboardingCountriesResponse>() {
            override fun parse(content: String): OnboardingCountriesResponse {
                // A new Gson instance is made for each parse, and malformed JSON makes fromJson
                // throw.
                return Gson().fromJson(content, OnboardingCountriesResponse::class.java)
            }
        }
    }
}
