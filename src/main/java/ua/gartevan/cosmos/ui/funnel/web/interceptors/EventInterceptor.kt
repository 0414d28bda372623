/*
 * Reports funnel responses that carry an event, whatever their action. When the model passes the
 * base check and has a non-empty event, intercept calls actionHandler with type EVENT and the
 * event name as the action string. The parameters are EventParameters holding the model's action
 * plus its deposit amount, currency and manual values. It then returns true.
 */
package ua.gartevan.cosmos.ui.funnel.web.interceptors

import android.text.TextUtils
import ua.gartevan.cosmos.ui.funnel.web.actions.ActionParameters
import ua.gartevan.cosmos.ui.funnel.web.actions.ActionTypeEnum
import ua.gartevan.cosmos.ui.funnel.web.interceptors.general.DefaultFunnelResponseInterceptor
import ua.gartevan.cosmos.utils.logDebug

/**
 * Default class to process events and generate corresponded ActionParameters.EventParameters
 *
 */
class EventInterceptor(private val actionHandler: (actionType: ActionTypeEnum, action: String, parameters: ActionParameters) -> Unit) : DefaultFunnelResponseInterceptor() {

    override fun intercept(type: String?, model: FunnelResponseModel?): Boolean {
        logDebug(this, "fifi intercept String=" + String + " model="+model)
        when {
            model == null -> return false
            !super.intercept(type, model) -> return false
            // An empty event returns false, so a response with only an action produces nothing
            // here and is left to the action path.
            TextUtils.isEmpty(model.event) -> return false
            else -> {
                // build action parameters
                val parameters = ActionParameters.EventParameters(model.action, model.parameters?.depositAmount, model.parameters?.currency, model.parameters?.manual)
                // send result
                actionHandler.invoke(ActionTypeEnum.EVENT, model.event, parameters)
                return true
            }
        }
    }
}
