/*
 * Reads the deposit feedback questionnaire from <address>/customer/questionnaire/feedback, sending
 * the session token, app version and language. The reply arrives wrapped in BaseResponse.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.ui.feedback.data.DepositFeedbackResponse
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.BaseResponse
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.http.rest.HttpRestExecutor
import ua.gartevan.cosmos.utils.createRequestHeaders

class DepositFeedbackQueryExecutor(
    app: CosmosApplication,
    private val transportServiceManager: TransportServiceManager
) : HttpRestExecutor<RequestParams, BaseResponse<DepositFeedbackResponse>>(
    app
) {

    override suspend fun requestData(params: RequestParams): BaseResponse<DepositFeedbackResponse> {
        // The address is read from transportServiceManager on each call instead of being stored,
        // so requests follow whatever endpoint it currently reports.
        val url = transportServiceManager.httpAddress
        val authHeadersPair = app.createRequestHeaders()
        return apiManager.getMarketsApi().getDepositFeedback(
            token = app.loginInfo.authSessionToken,
            appVersion = authHeadersPair.appVersion,
            language = authHeadersPair.language,
            url = "$url/customer/questionnaire/feedback"
        )
    }
}
