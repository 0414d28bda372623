/*
 * Connects OnboardingCountriesAction to the FreeFormActionExecutor machinery, and getModelType
 * reports OnboardingCountriesResponse as the result class.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.gartevan.cosmos.request.FreeFormActionExecutor
import ua.gartevan.cosmos.request.RequestParams

class OnboardingCountriesExecutor(app: CosmosApplication)
    : FreeFormActionExecutor<RequestParams, OnboardingCountriesAction, OnboardingCountriesResponse>(app) {

    override fun prepareAction(
        params: RequestParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener
    ): OnboardingCountriesAction {
        // Each request gets a fresh action built from the supplied context and listener, so
        // actions share no state. The params argument is not used.
        return OnboardingCountriesAction(context, listener)
    }

    override fun getModelType(): Class<*> {
        return OnboardingCountriesResponse::class.java
    }
}
