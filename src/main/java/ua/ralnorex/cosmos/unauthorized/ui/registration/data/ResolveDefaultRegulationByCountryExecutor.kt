/*
 * Connects the default-regulation lookup to the free-form action executor. It creates a
 * ResolveDefaultRegulationByCountryAction from the given params, context and listener and declares
 * OnboardingCountryRegulationResponse as the model type.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.gartevan.cosmos.request.FreeFormActionExecutor

class ResolveDefaultRegulationByCountryExecutor(app: CosmosApplication)
    : FreeFormActionExecutor<ResolveDefaultRegulationByCountryParams, ResolveDefaultRegulationByCountryAction, OnboardingCountryRegulationResponse>(app) {
    override fun prepareAction(
        params: ResolveDefaultRegulationByCountryParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener
    ): ResolveDefaultRegulationByCountryAction {
        // A fresh action is built on each call, so the country and localizations are read from the
        // params at that moment.
        return ResolveDefaultRegulationByCountryAction(params, context, listener)
    }

    override fun getModelType(): Class<*> = OnboardingCountryRegulationResponse::class.java
}
