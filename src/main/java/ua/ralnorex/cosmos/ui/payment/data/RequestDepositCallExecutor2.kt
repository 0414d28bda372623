/*
 * Sends a deposit-call request as a suspend call. It passes the session token, app version,
 * language, a full URL and the parameters to the markets API requestDepositCall, then returns the
 * wrapped response.
 */
package ua.ralnorex.cosmos.ui.payment.data

import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication

import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.BaseResponse
import ua.gartevan.cosmos.request.http.rest.HttpRestExecutor
import ua.gartevan.cosmos.utils.createRequestHeaders

class RequestDepositCallExecutor2(
    app: CosmosApplication,
    private val transportService: TransportServiceManager
) : HttpRestExecutor<RequestDepositCallParam2, BaseResponse<RequestDepositCallResponse2>>(app) {
    override suspend fun requestData(params: RequestDepositCallParam2): BaseResponse<RequestDepositCallResponse2> {
        // The URL is rebuilt from the transport's current HTTP address on each call, so a changed
        // address applies to the next request.
        val httpAddress = transportService.httpAddress
        val requestHeader = app.createRequestHeaders()
        return apiManager.getMarketsApi().requestDepositCall(app.loginInfo.authSessionToken, requestHeader.appVersion, requestHeader.language, "$httpAddress/payment/request/deposit/v4", params)
    }
}
