/*
 * Builds the REST request for one country's onboarding properties. The constructor sets the path,
 * sends a JSON body with a single key, and installs a Gson parser for
 * GetNativeOnboardingPropertiesResponse.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import androidx.compose.runtime.internal.StabilityInferred
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson

@StabilityInferred(
        parameters = 1)
class GetNativeOnboardingPropertiesAction(
    params: GetNativeOnboardingPropertiesParams,
    context: AtomicRequestContext,
    listener: LiveObjectListener
) : BaseRestAction<GetNativeOnboardingPropertiesResponse>(context, listener) {

    init {
        addPath("/dxmobile/getNativeOnboardingPropertiesCall")
        // Kotlin's lowercase is locale-independent, so both "UA" and "ua" produce the same body,
        // {"countryCode":"ua"}.
        addBody(
                Gson().toJson(
                        mapOf(
                                Pair("countryCode", params.countryCode.lowercase())
                        )))
        // Installs the parser defined below, so the action can parse replies without outside
        // setup.
        setParser(prepareDefaultParser())
    }

    override fun prepareDefaultParser() =
            object : CustomJsonParser<GetNativeOnboardingPropertiesResponse>() {
                override fun parse(
                    content: String
                ): GetNativeOnboardingPropertiesResponse? {
                    // Uses a new Gson for each parse and returns null when the body is empty.
                    return Gson().fromJson<GetNativeOnboardingPropertiesResponse>(
                            content, GetNativeOnboardingPropertiesResponse::class.java)
                }
            }
}
