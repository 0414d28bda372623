/*
 * Loads the default-answer configuration for the onboarding quiz, wrapped in a BaseResponse,
 * against the questionnaire answer path. It works like the KYC bonus executor, taking the base
 * address, headers and session token at call time.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.ui.onboarding.entity.OnboardingQuizDefaultAnswerConfiguration
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.BaseResponse
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.http.rest.HttpRestExecutor
import ua.gartevan.cosmos.utils.createRequestHeaders

class OnboardingQuizDefaultAnswerExecutor(
    app: CosmosApplication,
    private val transportServiceManager: TransportServiceManager
) : HttpRestExecutor<RequestParams, BaseResponse<OnboardingQuizDefaultAnswerConfiguration>>(app) {

    override suspend fun requestData(params: RequestParams): BaseResponse<OnboardingQuizDefaultAnswerConfiguration> {
        val urlBuilder = transportServiceManager.httpAddress
        // Headers are built anew on every call rather than kept in a field.
        val headers = app.createRequestHeaders()
        return apiManager.getMarketsApi().getOnboardingQuizDefaultAnswerConfiguration(
            token = app.loginInfo.authSessionToken,
            appVersion = headers.appVersion,
            language = headers.language,
            url = urlBuilder + "/registration/fast-pick/questionnaire/answer"
        )
    }
}
