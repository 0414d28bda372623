/*
 * Network-facing counterpart of the repository: same calls, but completion takes a ready-built
 * MarketsSignUpTO plus the demo flag.
 */
package com.fenvetro.dxmobile.cosmos.dynamicregistration

import com.fenvetro.dxmobile.markets.api.MarketsSignUpTO

interface DynamicRegistrationService {
    fun getQuestionnaire()
    fun sendRegistrationAnswers(answersJson: String)
    fun completeRegistration(marketsSignUpTO: MarketsSignUpTO, forceSwitchToDemo: Boolean)
    fun sendCountryToGateway(country: String)
    fun sendCompanyChangeConfirmation(isConfirmed: Boolean)
}
