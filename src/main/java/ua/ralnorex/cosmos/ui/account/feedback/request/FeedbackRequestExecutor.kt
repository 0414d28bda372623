/*
 * Connects the feedback request to the generic free-form executor. On each run the base class gets
 * a new FeedbackAction from prepareAction, bound to the supplied request context and listener.
 * getModelType names FeedbackResponse as the result class.
 */
package ua.ralnorex.cosmos.ui.account.feedback.request

import androidx.compose.runtime.internal.StabilityInferred
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.ralnorex.cosmos.ui.account.feedback.request.dto.FeedbackResponse
import ua.gartevan.cosmos.request.FreeFormActionExecutor
import ua.gartevan.cosmos.request.RequestParams

@StabilityInferred(parameters = 1)
class FeedbackRequestExecutor(app: CosmosApplication) : FreeFormActionExecutor<RequestParams, FeedbackAction, FeedbackResponse>(app) {

    /**
     * The params argument is not read, so every action is built the same way.
     */
    override fun prepareAction(params: RequestParams, requestContext: AtomicRequestContext, baseRestListener: LiveObjectListener): FeedbackAction {
        return FeedbackAction(requestContext, baseRestListener)
    }

    override fun getModelType(): Class<*> {
        return FeedbackResponse::class.java
    }
}
