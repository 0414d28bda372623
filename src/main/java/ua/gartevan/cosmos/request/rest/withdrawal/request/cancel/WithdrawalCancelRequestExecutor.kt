/*
 * Plugs the cancel action into the generic free-form executor. prepareAction wraps the params,
 * context and listener in a new WithdrawalCancelRequestAction. getModelType reports Boolean, the
 * same type the action's parser produces.
 */
package ua.gartevan.cosmos.request.rest.withdrawal.request.cancel

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.gartevan.cosmos.request.FreeFormActionExecutor

class WithdrawalCancelRequestExecutor(app: CosmosApplication) :
        FreeFormActionExecutor<
                WithdrawalCancelRequest,
                WithdrawalCancelRequestAction,
                Boolean>(app) {

    override fun prepareAction(
            params: WithdrawalCancelRequest,
            context: AtomicRequestContext,
            listener: LiveObjectListener
    ): WithdrawalCancelRequestAction {
        return WithdrawalCancelRequestAction(params, context, listener)
    }

    /**
     * In Kotlin on the JVM, Boolean::class.java is the primitive boolean class, not
     * java.lang.Boolean.
     */
    override fun getModelType(): Class<*> = Boolean::class.java
}
