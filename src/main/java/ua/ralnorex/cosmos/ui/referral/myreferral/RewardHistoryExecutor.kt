/*
 * Sends the reward history request. It builds the token, headers and URL the same way as the
 * referral call, and adds the caller's timeRange.
 */
package ua.ralnorex.cosmos.ui.referral.myreferral

import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.BaseResponse
import ua.gartevan.cosmos.request.http.rest.HttpRestExecutor
import ua.gartevan.cosmos.utils.createRequestHeaders

class RewardHistoryExecutor(
    app: CosmosApplication,
    private val transportServiceManager: TransportServiceManager
) : HttpRestExecutor<RewardsHistoryRequest, BaseResponse<RewardHistoryResponse>>(app) {

    override suspend fun requestData(params: RewardsHistoryRequest): BaseResponse<RewardHistoryResponse> {
        val token = app.loginInfo.authSessionToken
        val url = transportServiceManager.httpAddress + "/refer/referrer/reward/history"
        val headers = app.createRequestHeaders()
        // timeRange is the only value from the caller that is sent; the token and headers are read
        // from the app on each call.
        return apiManager.getMarketsApi().getRewardHistory(
            token,
            headers.appVersion,
            headers.language,
            url,
            params.timeRange
        )
    }
}
