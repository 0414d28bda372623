/*
 * Fetches the site notification message over REST with the same steps as the snapshot executor:
 * read the current base address, build headers from the application, then make one markets API
 * call carrying the session token.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import androidx.compose.runtime.internal.StabilityInferred
import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.api.http.rsp.FetchPushMessage
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.BaseResponse
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.http.rest.HttpRestExecutor
import ua.gartevan.cosmos.utils.createRequestHeaders

/**
 * Takes plain RequestParams because nothing from the caller is sent. The params argument is never
 * read in requestData.
 */
@StabilityInferred(parameters = 0)
class FetchNotificationMessageExecutor(
    app: CosmosApplication,
    private val transportManager: TransportServiceManager
) : HttpRestExecutor<RequestParams, BaseResponse<FetchPushMessage>>(app) {

    override suspend fun requestData(params: RequestParams): BaseResponse<FetchPushMessage> {
        val httpAddress = transportManager.httpAddress
        val headers = app.createRequestHeaders()
        val version = headers.appVersion
        val brokerCode = headers.language
        // Unlike the snapshot call, this request has no time bounds. Only the token, version, the
        // headers' language and the URL ending in /site/message/notification are passed.
        return apiManager.getMarketsApi().fetchPushMessage(
                app.loginInfo.authSessionToken,
                version,
                brokerCode,
                "$httpAddress/site/message/notification"
            )
    }
}
