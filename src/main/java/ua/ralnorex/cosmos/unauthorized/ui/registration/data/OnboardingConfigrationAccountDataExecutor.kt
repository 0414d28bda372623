/*
 * Fetches the onboarding questionnaire account data for the current session. The suspending
 * requestData reads the session token, the app version and the language. It then calls the markets
 * API with a URL built from the transport service's HTTP address and a fixed path.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.ui.onboarding.entity.OnboardingAccountData
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.BaseResponse
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.http.rest.HttpRestExecutor
import ua.gartevan.cosmos.utils.createRequestHeaders

class OnboardingConfigrationAccountDataExecutor(
    app: CosmosApplication,
    private val transportServiceManager: TransportServiceManager
) : HttpRestExecutor<RequestParams, BaseResponse<OnboardingAccountData>>(app) {
    override suspend fun requestData(params: RequestParams): BaseResponse<OnboardingAccountData> {
        // Read on every call, so each request sends whichever session token is current at that
        // moment.
        val sessionToken = app.loginInfo.authSessionToken
        val requestHeaders = app.createRequestHeaders()

        return apiManager.getMarketsApi().getOnboardingAccountData(
            sessionToken,
            requestHeaders.appVersion,
            requestHeaders.language,
            transportServiceManager.httpAddress + "/registration/questionnaire/data",
        )
    }
}
