/*
 * Fetches the maximum referral reward through the app's REST executor. Each request sends the
 * login session token, the app version and language headers, and a full URL.
 */
package ua.ralnorex.cosmos.ui.referral.myreferral

import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.BaseResponse
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.http.rest.HttpRestExecutor
import ua.gartevan.cosmos.utils.createRequestHeaders

class MaxRewardExecutor(
    app: CosmosApplication,
    private val transportServiceManager: TransportServiceManager
) :
    HttpRestExecutor<RequestParams, BaseResponse<MaxRewardResponse>>(app) {

    override suspend fun requestData(params: RequestParams): BaseResponse<MaxRewardResponse> {
        val baseUrls = transportServiceManager.httpAddress
        val headers = app.createRequestHeaders()
        // The URL is the transport manager's current http address with the fixed max-reward path
        // appended.
        return apiManager.getMarketsApi().getMaxReward(app.loginInfo.authSessionToken, headers.appVersion, headers.language, baseUrls + "/refer/referrer/configuration/max/reward")
    }


}
