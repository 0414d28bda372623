/*
 * Fetches the customer's VIP level over HTTP. requestData reads the transport manager's base
 * address and builds headers from the application. It then calls getVipLevel with the session
 * token, app version, language and the customer endpoint URL built from that address.
 */
package ua.gartevan.cosmos.request.subscription.account

import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.BaseResponse
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.http.rest.HttpRestExecutor
import ua.gartevan.cosmos.utils.createRequestHeaders

class CustomerVipLevelInfoDataExecutor(
    app: CosmosApplication,
    private val transportServiceManager: TransportServiceManager
) : HttpRestExecutor<RequestParams, BaseResponse<VipLevelResponse>>(app) {

    override suspend fun requestData(params: RequestParams): BaseResponse<VipLevelResponse> {
        // The address is read on every call, so a change in the transport manager takes effect on
        // the next request.
        val url = transportServiceManager.httpAddress
        val requestHeaders = app.createRequestHeaders()
        return apiManager.getMarketsApi().getVipLevel(
            app.loginInfo.authSessionToken,
            requestHeaders.appVersion,
            requestHeaders.language,
            "${url}/marketsclub/customer/"
        )
    }
}
