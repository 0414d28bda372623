/*
 * Submits deposit feedback to the submissions path under the same questionnaire feedback URL that
 * DepositFeedbackQueryExecutor reads, and returns an untyped BaseResponse.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.ui.feedback.data.SubmitFeedbackParams
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.BaseResponse
import ua.gartevan.cosmos.request.http.rest.HttpRestExecutor
import ua.gartevan.cosmos.utils.createRequestHeaders

class DepositFeedbackSubmitExecutor(
    app: CosmosApplication,
    private val transportServiceManager: TransportServiceManager
) : HttpRestExecutor<SubmitFeedbackParams, BaseResponse<Any>>(
    app
) {

    override suspend fun requestData(params: SubmitFeedbackParams): BaseResponse<Any> {
        val url = transportServiceManager.httpAddress
        val authHeadersPair = app.createRequestHeaders()
        // params follows the named arguments positionally, which Kotlin accepts only because it
        // sits in its own parameter's position. Reordering the named arguments above it would
        // break the call.
        return apiManager.getMarketsApi().submitFeedback(
            token = app.loginInfo.authSessionToken,
            appVersion = authHeadersPair.appVersion,
            language = authHeadersPair.language,
            url = "$url/customer/questionnaire/feedback/submissions",
            params
        )
    }
}
