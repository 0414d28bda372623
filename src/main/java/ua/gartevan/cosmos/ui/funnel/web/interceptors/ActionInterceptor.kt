/*
 * Parses funnel responses that carry an action and reports a resolved result to a callback.
 * intercept first checks the model, then maps the response type to an ActionTypeEnum. A per-type
 * resolver picks an ActionResultEnum, and any extra parameters are built from the model.
 * actionHandler is then called with the type, the result's string and those parameters. A true
 * return means the response was reported, false means nothing was sent.
 */
package ua.gartevan.cosmos.ui.funnel.web.interceptors

import android.text.TextUtils
import ua.gartevan.cosmos.ui.funnel.web.actions.ActionParameters
import ua.gartevan.cosmos.ui.funnel.web.actions.ActionResultEnum
import ua.gartevan.cosmos.ui.funnel.web.actions.ActionResultEnum.APPLY_LANGUAGE
import ua.gartevan.cosmos.ui.funnel.web.actions.ActionResultEnum.DEACTIVATE_AND_SWITCH
import ua.gartevan.cosmos.ui.funnel.web.actions.ActionResultEnum.FAIL
import ua.gartevan.cosmos.ui.funnel.web.actions.ActionResultEnum.INCOMPLETE
import ua.gartevan.cosmos.ui.funnel.web.actions.ActionResultEnum.LOGOUT
import ua.gartevan.cosmos.ui.funnel.web.actions.ActionResultEnum.NAVIGATE_TO_SAFECHARGE_WEBVIEW
import ua.gartevan.cosmos.ui.funnel.web.actions.ActionResultEnum.SUCCESS
import ua.gartevan.cosmos.ui.funnel.web.actions.ActionTypeEnum
import ua.gartevan.cosmos.ui.funnel.web.interceptors.general.DefaultFunnelResponseInterceptor
import ua.gartevan.cosmos.utils.equalsIgnoreCase

/**
 * Default class to process actions and generate ActionResultEnum response
 */
class ActionInterceptor(private val actionHandler: (actionType: ActionTypeEnum, action: String, parameters: ActionParameters?) -> Unit) : DefaultFunnelResponseInterceptor() {

    /**
     * A null model, a model the base interceptor refuses, or one with an empty action is rejected
     * before anything is resolved; a null type reaches fromAction as an empty string.
     */
    override fun intercept(type: String?, model: FunnelResponseModel?): Boolean {
        when {
            model == null -> return false
            !super.intercept(type, model) -> return false
            TextUtils.isEmpty(model.action) -> return false
            else -> {
                val actionType = ActionTypeEnum.fromAction(type ?: "")

                // resolve action result
                val actionResult = when (actionType) {
                    ActionTypeEnum.DEPOSIT -> resolveDepositResult(model.action, model.event)
                    ActionTypeEnum.REGISTRATION -> resolveRegistrationResult(model)
                    ActionTypeEnum.GENERAL -> resolveGeneralResult(model.action)
                    // Triggered close ignores the action text and always yields
                    // DEACTIVATE_AND_SWITCH.
                    ActionTypeEnum.TRIGGERED_CLOSE -> DEACTIVATE_AND_SWITCH
                    else -> resolveDefaultResult(model.action)
                }

                // build action parameters
                val parameters = buildParameters(model, actionResult)
                // send result
                actionHandler.invoke(actionType, actionResult.result, parameters)
                // Every model that passes the checks is reported, even when its result is
                // UNDEFINED.
                return true
            }
        }
    }

    /**
     * Resolve result for Deposit action
     */
    private fun resolveDepositResult(action: String, event: String): ActionResultEnum =
            when {
                // Action checks come before event checks, so action "close" with event
                // "successDeposit" resolves to FAIL, not SUCCESS.
                action == "close" -> FAIL
                action == "navigate_native_safecharge" -> NAVIGATE_TO_SAFECHARGE_WEBVIEW
                event == "successDeposit" -> SUCCESS
                event == "failDeposit" -> FAIL
                else -> ActionResultEnum.UNDEFINED
            }

    /**
     * Resolve result for General action
     */
    private fun resolveGeneralResult(action: String): ActionResultEnum =
            when (action) {
                "setLanguage" -> APPLY_LANGUAGE
                else -> ActionResultEnum.UNDEFINED
            }


    /**
     * Resolve result for Registration action
     */
    private fun resolveRegistrationResult(it: FunnelResponseModel): ActionResultEnum =
        when {
            // Logout is matched case-insensitively against LOGOUT's result string. "close" becomes
            // AccountStatus only when isRedirect is set, and every other action, including a plain
            // "close", is INCOMPLETE.
            it.action.equals(LOGOUT.result, ignoreCase = true) -> ActionResultEnum.LOGOUT
            it.action == "close" && it.isRedirect -> ActionResultEnum.AccountStatus
            else -> INCOMPLETE
        }

    /**
     * Resolve default result
     */
    private fun resolveDefaultResult(action: String): ActionResultEnum =
            when (action) {
                "close" -> FAIL
                else -> ActionResultEnum.UNDEFINED
            }

    /**
     * Build ActionParameters specifically for corresponded FunnelResponseModel and ActionResultEnum
     */
    private fun buildParameters(funnelResponseModel: FunnelResponseModel, actionResult: ActionResultEnum): ActionParameters? {
        val action = funnelResponseModel.action
        val result = actionResult.result
        val parameters = funnelResponseModel.parameters
        // Parameters depend on the raw action string rather than the action type, so "setLanguage"
        // gets LanguageParameters under any type. Switch data is built only for a "close" action
        // whose result is DEACTIVATE_AND_SWITCH. A triggered close with any other action gets null
        // parameters, so TriggeredCloseActionHandler posts nothing.
        return when {
            action == "setLanguage" -> ActionParameters.LanguageParameters(parameters.language)
            action == "navigate_native_safecharge" -> ActionParameters.DepositParameters(parameters.depositAmount)
            action == "close" && result == DEACTIVATE_AND_SWITCH.result -> ActionParameters.DeactivateAndSwitchParameters(funnelResponseModel.switchToAccountCode,
                                                                                                                                     funnelResponseModel.switchToAccountType,
                                                                                                                                     funnelResponseModel.switchToInstrumentType,
                                                                                                                                     funnelResponseModel.deactivateAccountList)
            else -> null
        }
    }
}
