/*
 * Runs the referrer configuration request. requestData joins the transport's current HTTP address
 * with the configuration path and passes the session token, app version and language to the
 * markets API. ReferralDetailsViewModel calls the inherited execute and matches its SUCCESS or
 * EXCEPTION result.
 */
package ua.ralnorex.cosmos.ui.referral.referraldetails

import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.BaseResponse
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.http.rest.HttpRestExecutor
import ua.gartevan.cosmos.utils.createRequestHeaders

class ReferrerConfigurationExecutor(
    app: CosmosApplication,
    private val transportServiceManager: TransportServiceManager
) : HttpRestExecutor<RequestParams, BaseResponse<ReferrerConfigurationResponse>>(app) {
    override suspend fun requestData(params: RequestParams): BaseResponse<ReferrerConfigurationResponse> {
        // The address is read on every request, so a changed transport address applies to the next
        // call.
        val httpAddress = transportServiceManager.getHttpAddress()
        val headers = app.createRequestHeaders()
        return apiManager.getMarketsApi().getReferrerConfiguration(
            app.getLoginInfo().getAuthSessionToken(),
            headers.appVersion,
            headers.language,
            "$httpAddress/refer/referrer/configuration"
        )
    }
}
