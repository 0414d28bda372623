/*
 * Builds the country phone code request. Each prepareAction call makes a fresh CountryCodesAction
 * on the country phone codes path, and getModelType reports CountryCodeResponse as the response
 * class.
 */
package ua.ralnorex.cosmos.request.countrycode

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.gartevan.cosmos.request.FreeFormActionExecutor
import ua.gartevan.cosmos.request.RequestParams

class CountryCodesRequestExecutor(app: CosmosApplication) : FreeFormActionExecutor<RequestParams, CountryCodesAction, CountryCodeResponse>(app) {

    override fun prepareAction(params: RequestParams, context: AtomicRequestContext, listener: LiveObjectListener): CountryCodesAction {
        // The params and context are not read. The result of addPath is cast back to
        // CountryCodesAction to match the declared return type.
        return CountryCodesAction(app, listener).addPath("/dxmobile/countryPhoneCodesCall") as CountryCodesAction
    }

    override fun getModelType(): Class<*> = CountryCodeResponse::class.java

}
