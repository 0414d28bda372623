/*
 * Registration requests the view model issues; none return a value, results arrive through the
 * view model's LiveData.
 */
package com.fenvetro.dxmobile.cosmos.dynamicregistration

interface DynamicRegistrationDataRepository {
    fun getQuestionnaire()
    fun sendRegistrationAnswers(answersJson: String)
    fun completeRegistration(forceSwitchToDemo: Boolean, isRiskAccepted: Boolean)
    fun sendCountryToGateway(country: String)
    fun sendCompanyChangeConfirmation(isConfirmed: Boolean)
}
