/*
 * Runs the referrer scroll-info request in the same way as the configuration executor, but with
 * the scroll/info path, and the response carries a list. ReferralDetailsViewModel calls the
 * inherited execute and stores the list on SUCCESS.
 */
package ua.ralnorex.cosmos.ui.referral.referraldetails

import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.BaseResponse
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.http.rest.HttpRestExecutor
import ua.gartevan.cosmos.utils.createRequestHeaders

class ReferrerScrollInfoExecutor(
    app: CosmosApplication,
    private val transportServiceManager: TransportServiceManager
) : HttpRestExecutor<RequestParams, BaseResponse<List<ReferrerScrollInfoResponse>>>(app) {
    override suspend fun requestData(params: RequestParams): BaseResponse<List<ReferrerScrollInfoResponse>> {
        // The address is read on every request, so a changed transport address applies to the next
        // call.
        val httpAddress = transportServiceManager.getHttpAddress()
        val headers = app.createRequestHeaders()
        return apiManager.getMarketsApi().getReferrerScrollInfo(
            app.getLoginInfo().getAuthSessionToken(),
            headers.appVersion,
            headers.language,
            "$httpAddress/refer/referrer/scroll/info"
        )
    }
}
