/*
 * Plugs the password-reset action into FreeFormActionExecutor. prepareAction builds a
 * ForgetPasswordInputAction from the params, context and listener it receives.
 */
package ua.ralnorex.cosmos.unauthorized.ui.recover.request

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.gartevan.cosmos.request.FreeFormActionExecutor

class ForgetPasswordInputActionExecutor
    (
    app: CosmosApplication
) : FreeFormActionExecutor<ForgetPasswordInputParams, ForgetPasswordInputAction, ForgetPasswordInputResponse>(app) {

    override fun prepareAction(
        params: ForgetPasswordInputParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener
    ): ForgetPasswordInputAction = ForgetPasswordInputAction(params, context, listener)

    // The class reported here is the same one the action's parser produces and the executor's
    // third type argument.
    override fun getModelType(): Class<*> = ForgetPasswordInputResponse::class.java

}
