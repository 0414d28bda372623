/*
 * Fetches the onboarding questionnaire form for the current session. It follows the same steps as
 * the account data request: it reads the session token, the app version and the language. It then
 * calls the markets API with the transport service's HTTP address joined to the form path.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.ui.onboarding.entity.OnboardingForm
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.BaseResponse
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.http.rest.HttpRestExecutor
import ua.gartevan.cosmos.utils.createRequestHeaders

class OnboardingConfigrationFormExecutor(
    app: CosmosApplication,
    private val transportServiceManager: TransportServiceManager,
) : HttpRestExecutor<RequestParams, BaseResponse<OnboardingForm>>(app) {
    override suspend fun requestData(params: RequestParams): BaseResponse<OnboardingForm> {
        // Read on each request rather than stored, so a refreshed session token is picked up.
        val sessionToken = app.loginInfo.authSessionToken
        val requestHeaders = app.createRequestHeaders()

        return apiManager.getMarketsApi().getOnboardingForm(
            sessionToken,
            requestHeaders.appVersion,
            requestHeaders.language,
            transportServiceManager.httpAddress + "/registration/questionnaire/form",
        )
    }
}
