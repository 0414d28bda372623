/*
 * Fetches the onboarding KYC bonus as a BaseResponse by suspending on the markets API. requestData
 * reads the transport manager's HTTP base address and builds headers from the app. It then passes
 * the session token, app version, language and full URL to getOnboardingKycBonus, and params goes
 * unused.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.ui.onboarding.entity.OnboardingKycBonus
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.BaseResponse
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.http.rest.HttpRestExecutor
import ua.gartevan.cosmos.utils.createRequestHeaders

class OnboardingKycBonusExecutor(
    app: CosmosApplication,
    private val transportServiceManager: TransportServiceManager
) : HttpRestExecutor<RequestParams, BaseResponse<OnboardingKycBonus>>(app) {

    override suspend fun requestData(params: RequestParams): BaseResponse<OnboardingKycBonus> {
        val urlBuilder = transportServiceManager.httpAddress
        val headers = app.createRequestHeaders()
        return apiManager.getMarketsApi().getOnboardingKycBonus(
            token = app.loginInfo.authSessionToken,
            appVersion = headers.appVersion,
            language = headers.language,
            url = urlBuilder + "/registration/quit-notification/bonus"
        )
    }
}
