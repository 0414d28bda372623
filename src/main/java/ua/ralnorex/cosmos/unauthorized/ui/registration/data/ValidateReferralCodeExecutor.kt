/*
 * Validates a referral code with a suspending HTTP call. requestData reads the current HTTP
 * address from TransportServiceManager and appends the validation path. It sends the params as the
 * body through the markets API and returns the BaseResponse wrapping ValidateReferralCodeResponse.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.BaseResponse
import ua.gartevan.cosmos.request.http.rest.HttpRestExecutor

class ValidateReferralCodeExecutor(
    app: CosmosApplication,
    private val transportServiceManager: TransportServiceManager
) : HttpRestExecutor<ValidateReferralCodeParams, BaseResponse<ValidateReferralCodeResponse>>(
    app
) {

    override suspend fun requestData(params: ValidateReferralCodeParams): BaseResponse<ValidateReferralCodeResponse> {
        // The address is read on every call, so a change of server address applies to the next
        // request.
        val address = transportServiceManager.httpAddress
        return apiManager.getMarketsApi().validateReferralCode(
            url = "$address/registration/referrer/validate",
            body = params
        )
    }
}
