/*
 * Sends each registration step to the server as an action and writes the result into the view
 * model's LiveData with postValue, which can be called from any thread. Every method first turns
 * the loading indicator on. Each action gets its own FifoUIEventPerformer and a listener that
 * casts the live object's current value to the expected response type. Completing sign-up is
 * two-stage: after the sign-up response arrives, it waits for the next user-info update before
 * reporting.
 */
package com.fenvetro.dxmobile.cosmos.dynamicregistration

import android.content.Context

import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.cosmos.common.auth.action.MarketsSignUpAction
import com.fenvetro.dxmobile.cosmos.freeform.action.FreeFormAction
import com.fenvetro.dxmobile.markets.api.MarketsSignUpActionResponseTO
import com.fenvetro.dxmobile.markets.api.MarketsSignUpTO
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse
import com.fenvetro.dxmobile.markets.api.wrap.StringTO
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import com.fenvetro.mobtr.api.struct.MapTO
import com.fenvetro.mobtr.model.LiveObject

class DynamicRegistrationServiceImpl(
    val context: Context,
    private val clientRegistrationDataViewModel: ClientRegistrationDataViewModel
) : DynamicRegistrationService {

    override fun getQuestionnaire() {
        clientRegistrationDataViewModel.loadingProgressBar.postValue(true)

        val freeFormAction = FreeFormAction(
            AndroidActionData(context, FifoUIEventPerformer()),
            object : SimpleLiveObjectListener() {
                override fun dataChanged(liveObject: LiveObject) {
                    // The cast throws ClassCastException if the current value is not a
                    // FreeFormResponse; the casts in the other callbacks behave the same way.
                    val response = liveObject.current as FreeFormResponse
                    clientRegistrationDataViewModel.loadingProgressBar.postValue(false)
                    clientRegistrationDataViewModel.questionnaireResponse.postValue(response)
                }
            }).setRequestPath("/dxmobile/registrationQueryConfigurationWithCustomerAccountCall")
        freeFormAction.execute()
    }

    override fun sendRegistrationAnswers(answersJson: String) {
        clientRegistrationDataViewModel.loadingProgressBar.postValue(true)

        // The answers JSON is sent unchanged as the request body.
        val freeFormAction = FreeFormAction(
            AndroidActionData(context, FifoUIEventPerformer()),
            object : SimpleLiveObjectListener() {
                override fun dataChanged(liveObject: LiveObject) {
                    val response = liveObject.current as FreeFormResponse
                    clientRegistrationDataViewModel.sendAnswersResponse.postValue(response)
                }
            }).setBody(answersJson).setRequestPath("/dxmobile/registrationUpdateCustomerAccountCall")

        freeFormAction.execute()
    }

    override fun completeRegistration(marketsSignUpTO: MarketsSignUpTO, forceSwitchToDemo: Boolean) {
        clientRegistrationDataViewModel.loadingProgressBar.postValue(true)
        // The sign-up object built by the repository is passed as the last argument, and its
        // response is held until the user info refreshes.
        MarketsSignUpAction(context, FifoUIEventPerformer(), object  : SimpleLiveObjectListener() {
            override fun dataChanged(liveObject: LiveObject) {
                val response = liveObject.current as MarketsSignUpActionResponseTO
                val userInfoLO = UserInfoLO.getInstance(AndroidActionData.getApp(context).registry)

                // Registered before requestStateMachineUpdate is called, so it is already in place
                // when the requested update arrives.
                userInfoLO.addLiveObjectListener(object : SimpleLiveObjectListener() {
                    override fun dataChanged(liveObject: LiveObject?) {
                        // A null value is ignored and the listener stays attached for the next
                        // change.
                        liveObject ?: return
                        // Removing itself makes it fire once per completeRegistration call;
                        // without this, every later user-info change would post again.
                        userInfoLO.removeLiveObjectListener(this)
                        clientRegistrationDataViewModel.loadingProgressBar.postValue(false)
                        // forceSwitchToDemo picks the single LiveData that is posted: false sends
                        // the sign-up response to finishRegistrationResponse, while true posts
                        // true to forceSwitchToDemoAction and drops the response.
                        if (!forceSwitchToDemo) {
                            clientRegistrationDataViewModel.finishRegistrationResponse.postValue(response)
                        } else {
                            clientRegistrationDataViewModel.forceSwitchToDemoAction.postValue(true)
                        }
                    }
                })
                userInfoLO.requestStateMachineUpdate()
            }
        }, marketsSignUpTO).execute()
    }

    override fun sendCountryToGateway(country: String) {
        clientRegistrationDataViewModel.loadingProgressBar.postValue(true)
        // The country is sent as request params under the key country, wrapped as a StringTO.
        val mapTO = MapTO().apply {
            put("country", StringTO.of(country))
        }

        FreeFormAction(AndroidActionData(context, FifoUIEventPerformer()),
            object : SimpleLiveObjectListener() {
                override fun dataChanged(liveObject: LiveObject) {
                    val response = liveObject.current as FreeFormResponse
                    clientRegistrationDataViewModel.loadingProgressBar.postValue(false)
                    clientRegistrationDataViewModel.companyChangeDetailsResponse.postValue(response)
                }
            }).setParams(mapTO)
            .setRequestPath("/dxmobile/companyProbeCall")
            .execute()
    }

    override fun sendCompanyChangeConfirmation(isConfirmed: Boolean) {
        clientRegistrationDataViewModel.loadingProgressBar.postValue(true)
        // The params map stays empty, so the decision travels only in the request path: the
        // confirm path when isConfirmed is true and the reject path otherwise.
        val mapTO = MapTO()

        FreeFormAction(AndroidActionData(context, FifoUIEventPerformer()),
            object : SimpleLiveObjectListener() {
                override fun dataChanged(liveObject: LiveObject) {
                    val response = liveObject.current as FreeFormResponse
                    clientRegistrationDataViewModel.loadingProgressBar.postValue(false)
                    clientRegistrationDataViewModel.companyChangeConfirmationResponse.postValue(response)
                }
            }).setParams(mapTO)
            .setRequestPath(if (isConfirmed) "/dxmobile/companyChangeConfirmCall" else "/dxmobile/companyChangeRejectCall")
            .execute()
    }
}
