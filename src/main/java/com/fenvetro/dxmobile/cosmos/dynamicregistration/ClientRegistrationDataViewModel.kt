/*
 * Exposes each registration result as LiveData and forwards every request to a repository that is
 * built with this view model. The service layer under that repository writes results back into
 * these fields with postValue, so the screen observes outcomes rather than receiving return
 * values. The calls are independent and no order is enforced here; each one only starts a request
 * and returns.
 */
package com.fenvetro.dxmobile.cosmos.dynamicregistration

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.fenvetro.dxmobile.markets.api.MarketsSignUpActionResponseTO
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse

class ClientRegistrationDataViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Set to true by the service when each request starts and set back to false by the result
     * callbacks that clear it.
     */
    val loadingProgressBar: MutableLiveData<Boolean> = MutableLiveData()

    val questionnaireResponse: MutableLiveData<FreeFormResponse> = MutableLiveData()
    val sendAnswersResponse: MutableLiveData<FreeFormResponse> = MutableLiveData()
    val finishRegistrationResponse: MutableLiveData<MarketsSignUpActionResponseTO> = MutableLiveData()
    /**
     * Posted true instead of finishRegistrationResponse when completeRegistration runs with
     * forceSwitchToDemo set, so observers see only one of the two.
     */
    val forceSwitchToDemoAction: MutableLiveData<Boolean> = MutableLiveData()
    val companyChangeDetailsResponse: MutableLiveData<FreeFormResponse> = MutableLiveData()
    val companyChangeConfirmationResponse: MutableLiveData<FreeFormResponse> = MutableLiveData()

    private val dynamicRegistrationDataRepository: DynamicRegistrationDataRepository =
        DynamicRegistrationDataRepositoryImpl(
            application.applicationContext,
            this
        )

    fun getQuestionnaire() {
        dynamicRegistrationDataRepository.getQuestionnaire()
    }

    fun sendRegistrationAnswers(answersJson: String) {
        dynamicRegistrationDataRepository.sendRegistrationAnswers(answersJson)
    }

    /**
     * Defaults send a normal completion with the risk flag accepted; both values reach the service
     * unchanged.
     */
    fun completeRegistration(forceSwitchToDemo: Boolean = false, isRiskAccepted: Boolean = true) {
        dynamicRegistrationDataRepository.completeRegistration(forceSwitchToDemo, isRiskAccepted)
    }

    fun sendCountryToGateway(country: String) {
        dynamicRegistrationDataRepository.sendCountryToGateway(country)
    }

    fun sendCompanyChangeConfirmation(isConfirmed: Boolean) {
        dynamicRegistrationDataRepository.sendCompanyChangeConfirmation(isConfirmed)
    }
}
