/*
 * Fetches the monthly referral ranking over REST. requestData joins the transport manager's base
 * address with a fixed path, sends the session token plus app version and language taken from the
 * request headers, and returns the API's wrapped response as is.
 */
package ua.ralnorex.cosmos.ui.referral.referralrankings

import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.BaseResponse
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.http.rest.HttpRestExecutor
import ua.gartevan.cosmos.utils.createRequestHeaders

class ReferralMonthlyRankingExecutor(
    application: CosmosApplication,
    private val transportServiceManager: TransportServiceManager
) : HttpRestExecutor<RequestParams, BaseResponse<MonthlyRankingResponse>>(application) {

    override suspend fun requestData(requestParams: RequestParams): BaseResponse<MonthlyRankingResponse> {
        // Read on every call, so a changed base address takes effect on the next request.
        val httpAddress = transportServiceManager.httpAddress
        val serviceAddress = "/refer/referrer/monthly/ranking"
        val headers = app.createRequestHeaders()

        return apiManager.getMarketsApi().getMonthlyRanking(
            app.loginInfo.authSessionToken,
            headers.appVersion,
            headers.language,
            httpAddress+serviceAddress
        )
    }
}
