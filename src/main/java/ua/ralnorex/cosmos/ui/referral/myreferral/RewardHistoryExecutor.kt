package ua.ralnorex.cosmos.ui.referral.myreferral

import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.BaseResponse
import ua.gartevan.cosmos.request.http.rest.HttpRestExecutor
import ua.gartevan.cosmos.request.http.rest.HttpRestResponse
import ua.gartevan.cosmos.utils.createRequestHeaders

class RewardHistoryExecutor(
    app: CosmosApplication,
    private val transportServiceManager: TransportServiceManager
) : HttpRestExecutor<RewardsHistoryRequest, BaseResponse<RewardHistoryResponse>>(app) {

    /**
     * timeRange is passed through unchanged as the last argument and is not range-checked here.
     */
    override suspend fun requestData(params: RewardsHistoryRequest): HttpRestResponse<BaseResponse<RewardHistoryResponse>> {
        val token = app.loginInfo.authSessionToken
        // Uses the same base address as the referral history call with the reward path appended.
        // The address and headers are rebuilt on every request.
        val url = transportServiceManager.httpAddress + "/refer/referrer/reward/history"
        val headers = app.createRequestHeaders()
        return apiManager2.restService().getReferrerRewardHistory(
            token,
            headers.firstHeader(),
            headers.secondHeader(),
            url,
            params.timeRange
        )
    }
}
