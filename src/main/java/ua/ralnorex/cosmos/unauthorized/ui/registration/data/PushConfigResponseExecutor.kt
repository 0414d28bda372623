/*
 * Fetches a push configuration switch from the general HTTP address. It sends the session token,
 * app version and language and returns the reply wrapped as BaseResponse<PushConfigResponse>.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.api.http.data.response.PushConfigResponse
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.BaseResponse
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.http.rest.HttpRestExecutor
import ua.gartevan.cosmos.utils.createRequestHeaders

class PushConfigResponseExecutor(
    app: CosmosApplication,
    private val transportServiceManager: TransportServiceManager
) : HttpRestExecutor<RequestParams, BaseResponse<PushConfigResponse>>(app) {
    override suspend fun requestData(params: RequestParams): BaseResponse<PushConfigResponse> {
        val url = transportServiceManager.httpAddress
        val authData = app.createRequestHeaders()

        // Named arguments bind each value to its API parameter, so reordering these lines cannot
        // swap the token, version, language or URL.
        return apiManager.getMarketsApi().getPushConfig(
            token = app.loginInfo.authSessionToken,
            appVersion = authData.appVersion,
            language = authData.language,
            url = "$url/switch/moengage-enabled"
        )
    }
}
