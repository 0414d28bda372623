/*
 * Defines the REST action that completes registration. It targets the registrationCompleteCall
 * path and turns the server's JSON reply into a CompleteRegistrationStatusResponse with Gson.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import ua.gartevan.cosmos.request.RequestParams

class RegistrationCompleteAction(
    params: RequestParams,
    context: AtomicRequestContext,
    listener: LiveObjectListener
) : BaseRestAction<CompleteRegistrationStatusResponse>(context, listener) {

    init {
        addPath("/dxmobile/registrationCompleteCall")
        // The parser is assigned during construction, so every instance carries it without a
        // further call.
        parser = prepareDefaultParser()
    }

    override fun prepareDefaultParser(): CustomJsonParser<CompleteRegistrationStatusResponse> {
        return object : CustomJsonParser<CompleteRegistrationStatusResponse>() {
            override fun parse(response: String): CompleteRegistrationStatusResponse {
                // A new Gson is created for each parse; a reply that is not valid JSON for this
                // type makes fromJson throw.
                return Gson().fromJson(response, CompleteRegistrationStatusResponse::class.java)
            }
        }
    }
}
