/*
 * Loads customer information from the /customer path on the current transport address, sending the
 * stored session token, app version and language. The reply comes back wrapped in BaseResponse.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.api.http.data.response.CustomerInfoResponse
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.BaseResponse
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.http.rest.HttpRestExecutor
import ua.gartevan.cosmos.utils.createRequestHeaders

class CustomerUserExecutor(
    app: CosmosApplication,
    private val transportServiceManager: TransportServiceManager
) : HttpRestExecutor<RequestParams, BaseResponse<CustomerInfoResponse>>(
    app
) {

    override suspend fun requestData(params: RequestParams): BaseResponse<CustomerInfoResponse> {
        val url = transportServiceManager.httpAddress
        // The headers are built on each call instead of being cached in the executor, so every
        // request takes the values createRequestHeaders returns at that moment.
        val authHeadersPair = app.createRequestHeaders()
        return apiManager.getMarketsApi().getCustomerInfo(
            token = app.loginInfo.authSessionToken,
            appVersion = authHeadersPair.appVersion,
            language = authHeadersPair.language,
            url = "$url/customer"
        )
    }
}
