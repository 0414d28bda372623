/*
 * Sends the referral history request. requestData takes the session token and the app version and
 * language headers, joins the transport's HTTP address with a fixed path to make the URL, and
 * passes them to the markets API.
 */
package ua.ralnorex.cosmos.ui.referral.myreferral

import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.BaseResponse
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.http.rest.HttpRestExecutor
import ua.gartevan.cosmos.utils.createRequestHeaders

class ReferralHistoryExecutor(
    app: CosmosApplication,
    private val transportServiceManager: TransportServiceManager
) : HttpRestExecutor<RequestParams, BaseResponse<ReferralHistoryResponse>>(app) {

    override suspend fun requestData(params: RequestParams): BaseResponse<ReferralHistoryResponse> {
        val token = app.loginInfo.authSessionToken
        // This is plain string joining, and the path already starts with a slash, so an
        // httpAddress that ends in a slash gives a double slash.
        val url = transportServiceManager.httpAddress + "/refer/referrer/history"
        val headers = app.createRequestHeaders()

        return apiManager.getMarketsApi().getReferralHistory(
            token,
            headers.appVersion,
            headers.language,
            url
        )
    }
}
