/*
 * Builds the REST request that records a customer's residence, citizenship, nationality and
 * non-US-resident flag. The init block sets the endpoint path and puts the four values into a
 * MapTO. It passes that map through addParams rather than a JSON body, and then installs a Gson
 * parser for SpecifyCustomerCountryResponse.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO
import com.fenvetro.dxmobile.markets.api.wrap.StringTO
import com.fenvetro.mobtr.api.struct.MapTO
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import java.util.Locale

class SpecifyCustomerCountryAction(
    params: SpecifyCustomerCountryParams,
    context: AtomicRequestContext,
    listener: LiveObjectListener,
) :
    BaseRestAction<SpecifyCustomerCountryResponse>(context, listener) {
    override fun prepareDefaultParser() = object : CustomJsonParser<SpecifyCustomerCountryResponse>() {
        override fun parse(content: String): SpecifyCustomerCountryResponse? =
            Gson().fromJson(content, SpecifyCustomerCountryResponse::class.java)
    }

    init {
        addPath("/dxmobile/specifyCustomerCountryCall")
        MapTO().let { map ->
            map.put("country", StringTO.of(params.residence.lowercase(Locale.ROOT)))
            // A null citizenship or nationality stays null through the safe call, and that null is
            // what reaches StringTO.of.
            map.put("citizenship", StringTO.of(params.citizenship?.lowercase(Locale.ROOT)))
            map.put("nationality", StringTO.of(params.nationality?.lowercase(Locale.ROOT)))
            map.put("not_us_resident", BooleanTO.of(params.notUsResident))

            addParams(map)
        }
        setParser(prepareDefaultParser())
    }
}
