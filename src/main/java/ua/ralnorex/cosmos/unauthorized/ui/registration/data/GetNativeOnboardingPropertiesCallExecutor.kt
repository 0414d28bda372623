/*
 * Connects GetNativeOnboardingPropertiesParams to the action-based request flow. It creates a new
 * GetNativeOnboardingPropertiesAction for each request and names the response class that is
 * expected back.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import androidx.compose.runtime.internal.StabilityInferred
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.gartevan.cosmos.request.FreeFormActionExecutor

@StabilityInferred(
        parameters = 1)
class GetNativeOnboardingPropertiesCallExecutor(app: CosmosApplication)
    : FreeFormActionExecutor<GetNativeOnboardingPropertiesParams, GetNativeOnboardingPropertiesAction, GetNativeOnboardingPropertiesResponse>(app) {

    /**
     * The listener is passed to the action's constructor, which requires one.
     */
    override fun prepareAction(
        params: GetNativeOnboardingPropertiesParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener
    ) = GetNativeOnboardingPropertiesAction(params, context, listener)

    /**
     * Returns the same class that the action's parser produces, so the declared model and the
     * parsed result agree.
     */
    override fun getModelType(): Class<*> = GetNativeOnboardingPropertiesResponse::class.java
}
