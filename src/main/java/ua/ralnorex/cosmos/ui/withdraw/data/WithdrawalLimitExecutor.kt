/*
 * Fetches the withdrawal limit for an account and amount through the markets API, serving as the
 * request step of an HttpRestExecutor.
 */
package ua.ralnorex.cosmos.ui.withdraw.data

import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication

import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.BaseResponse
import ua.gartevan.cosmos.request.http.rest.HttpRestExecutor
import ua.gartevan.cosmos.utils.createRequestHeaders

class WithdrawalLimitExecutor(
    app: CosmosApplication,
    private val transportServiceManager: TransportServiceManager
) : HttpRestExecutor<WithdrawalLimitParams, BaseResponse<WithdrawalLimitResponse>>(app) {

    /**
     * The base address is read from transportServiceManager on every call, so a changed
     * httpAddress takes effect on the next request.
     */
    override suspend fun requestData(params: WithdrawalLimitParams): BaseResponse<WithdrawalLimitResponse> =
        transportServiceManager.httpAddress.let { address ->
            app.createRequestHeaders().run {
                // The endpoint URL is the address plus /withdrawal/limit; the session token, app
                // version and language come from the login info and freshly built headers.
                apiManager.getMarketsApi().getWithdrawalLimit(
                    app.loginInfo.authSessionToken, appVersion, language, "$address/withdrawal/limit", params.accountCode, params.amount
                )
            }
        }

}
