/*
 * Connects the verification-code request to the executor framework. prepareAction builds a
 * SendSignupVerificationEmailAction from the request, context and listener, and getModelType
 * reports SendSignupVerificationResponse as the result class.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.gartevan.cosmos.request.FreeFormActionExecutor

internal class  SendSignupVerificationExecutor(app: CosmosApplication) :
    FreeFormActionExecutor<SendSignupVerificationRequest, SendSignupVerificationEmailAction, SendSignupVerificationResponse>(
        app
    ) {

    override fun getModelType(): Class<*> = SendSignupVerificationResponse::class.java

    /**
     * Each call builds a new action, so its body is fixed from the params given at that moment.
     */
    override fun prepareAction(
        params: SendSignupVerificationRequest,
        context: AtomicRequestContext,
        listener: LiveObjectListener
    ) =
        SendSignupVerificationEmailAction(
            params,
            context,
            listener
        )

}
