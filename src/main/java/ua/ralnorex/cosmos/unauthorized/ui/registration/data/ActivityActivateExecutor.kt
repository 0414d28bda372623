/*
 * Sends an activation request whose path depends on the params' type, using the current transport
 * address, the stored session token and the app headers.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.BaseResponse
import ua.ralnorex.cosmos.ui.task.request.dto.ActivateParams
import ua.gartevan.cosmos.request.http.rest.HttpRestExecutor
import ua.gartevan.cosmos.utils.createRequestHeaders

class ActivityActivateExecutor(
    app: CosmosApplication,
    private val transportServiceManager: TransportServiceManager
) : HttpRestExecutor<ActivateParams, BaseResponse<Any>>(
    app
) {
    override suspend fun requestData(params: ActivateParams): BaseResponse<Any> {
        // "activity" maps to activate and "coupon" maps to coupon/activate. Any other value,
        // including an unrecognised one, falls back to onboarding/activate.
        val urlSuffix = when (params.type) {
            "activity" -> "activate"
            "coupon" -> "coupon/activate"
            else -> "onboarding/activate"
        }

        // For example, type "coupon" yields httpAddress + "/marketing/activity/coupon/activate".
        // The address is read on every call, so a changed transport endpoint is picked up.
        val url = transportServiceManager.httpAddress + "/marketing/activity/" + urlSuffix
        val authHeadersPair = app.createRequestHeaders()
        // The params object itself is sent as the request body.
        return apiManager.getMarketsApi().activate(
            token = app.loginInfo.authSessionToken,
            appVersion = authHeadersPair.appVersion,
            language = authHeadersPair.language,
            url = url,
            body = params
        )
    }
}
