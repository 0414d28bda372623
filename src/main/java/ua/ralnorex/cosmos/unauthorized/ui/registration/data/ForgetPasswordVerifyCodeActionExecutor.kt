/*
 * Connects ForgetPasswordVerificationParams to the action-based request flow. prepareAction builds
 * a new ForgetPasswordVerifyCodeAction for each call, and getModelType names the response class
 * that is expected back.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import androidx.compose.runtime.internal.StabilityInferred
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.gartevan.cosmos.request.FreeFormActionExecutor

@StabilityInferred(
        parameters = 1)
class ForgetPasswordVerifyCodeActionExecutor(app: CosmosApplication)
    : FreeFormActionExecutor<ForgetPasswordVerificationParams, ForgetPasswordVerifyCodeAction, ForgetPasswordVerificationResponse>(app) {

    /**
     * The listener is handed to the action together with the params and context.
     */
    override fun prepareAction(params: ForgetPasswordVerificationParams, context: AtomicRequestContext, listener: LiveObjectListener): ForgetPasswordVerifyCodeAction {
        // Inside run, this is the params object itself, so the action gets the same instance the
        // caller passed.
        return params.run {
            ForgetPasswordVerifyCodeAction(
                this,
                context,
                listener
            )
        }
    }

    /**
     * Returns the same class that the action's parser produces.
     */
    override fun getModelType(): Class<*> = ForgetPasswordVerificationResponse::class.java
}
