/*
 * Passes each request straight to a DynamicRegistrationServiceImpl built with the same context and
 * view model. The one exception is sign-up completion, whose flags it first packs into a transfer
 * object.
 */
package com.fenvetro.dxmobile.cosmos.dynamicregistration

import android.content.Context

import com.fenvetro.dxmobile.markets.api.MarketsSignUpTO

class DynamicRegistrationDataRepositoryImpl(
    context: Context,
    clientRegistrationDataViewModel: ClientRegistrationDataViewModel
) : DynamicRegistrationDataRepository {

    private val dynamicRegistrationService: DynamicRegistrationService =
        DynamicRegistrationServiceImpl(context, clientRegistrationDataViewModel)

    override fun getQuestionnaire() {
        dynamicRegistrationService.getQuestionnaire()
    }

    override fun sendRegistrationAnswers(answersJson: String) {
        dynamicRegistrationService.sendRegistrationAnswers(answersJson)
    }

    override fun completeRegistration(forceSwitchToDemo: Boolean, isRiskAccepted: Boolean) {
        // Marks registration as finished on every call and copies the risk flag; forceSwitchToDemo
        // stays outside the object and is passed alongside so the service can pick which LiveData
        // to post.
        val marketsSignUpTO = MarketsSignUpTO().apply {
            isRegistrationFinished = true
            this.isRiskAccepted = isRiskAccepted
        }
        dynamicRegistrationService.completeRegistration(marketsSignUpTO, forceSwitchToDemo)
    }

    override fun sendCountryToGateway(country: String) {
        dynamicRegistrationService.sendCountryToGateway(country)
    }

    override fun sendCompanyChangeConfirmation(isConfirmed: Boolean) {
        dynamicRegistrationService.sendCompanyChangeConfirmation(isConfirmed)
    }
}
