/*
 * Builds the REST call that looks up the default regulation for a country. The constructor sets
 * the path, packs the country and the localization list into a MapTO of parameters, and installs a
 * Gson parser that reads the reply as OnboardingCountryRegulationResponse.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.dxmobile.markets.api.wrap.StringTO
import com.fenvetro.mobtr.api.ListTO
import com.fenvetro.mobtr.api.struct.MapTO
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson

class ResolveDefaultRegulationByCountryAction(
    params: ResolveDefaultRegulationByCountryParams,
    context: AtomicRequestContext,
    listener: LiveObjectListener
) : BaseRestAction<OnboardingCountryRegulationResponse>(context, listener) {

    init {
        addPath("/dxmobile/resolveDefaultRegulationByCountryCall")
        val paramsTO = MapTO()
        // lowercase() uses the invariant locale, so "UA" is sent as "ua" whatever the device
        // language.
        paramsTO.put("country", StringTO.of(params.country.lowercase()))
        val localizations = ListTO()
        // Each localization string becomes its own StringTO, in list order; an empty list is still
        // sent as an empty localizations entry.
        params.localizations.forEach { localizations.add(StringTO.of(it)) }
        paramsTO.put("localizations", localizations)
        addParams(paramsTO)
        parser = prepareDefaultParser()
    }

    override fun prepareDefaultParser(): CustomJsonParser<OnboardingCountryRegulationResponse> {
        return object: CustomJsonParser<OnboardingCountryRegulationResponse>() {
            override fun parse(response: String): OnboardingCountryRegulationResponse {
                return Gson().fromJson(response, OnboardingCountryRegulationResponse::class.java)
            }
        }
    }
}
