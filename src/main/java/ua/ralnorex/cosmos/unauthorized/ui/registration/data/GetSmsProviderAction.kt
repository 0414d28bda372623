/*
 * Builds a REST action that asks for a country's SMS provider. The init block sets the path and a
 * JSON body, then installs a Gson parser that turns the reply into a GetSmsProviderResponse.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson

class GetSmsProviderAction(
    params: GetSmsProviderParams,
    context: AtomicRequestContext,
    listener: LiveObjectListener,
) : BaseRestAction<GetSmsProviderResponse>(context, listener) {

    companion object;

    override fun prepareDefaultParser(): CustomJsonParser<GetSmsProviderResponse> {
        return object : CustomJsonParser<GetSmsProviderResponse>() {
            /**
             * Gson returns null for null or empty content, so this parser can yield null.
             */
            override fun parse(content: String?): GetSmsProviderResponse? =
                Gson().fromJson(content, GetSmsProviderResponse::class.java)
        }
    }

    init {
        addPath("/dxmobile/getSmsProviderCall")
        // The body is a one-key JSON object, for example {"countryDbValue":"UA"} when the value is
        // UA.
        addBody(
            Gson().toJson(
                mapOf("countryDbValue" to params.countryDbValue)
            )
        )
        parser = prepareDefaultParser()
    }
}
