/*
 * Loads the list of v4 payment methods for one account. It calls the markets API at the general
 * HTTP address plus the method-list path, passing the account code as the only query parameter,
 * along with the session token, app version and language.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.ui.payment.data.PaymentMethodV4
import ua.ralnorex.cosmos.ui.payment.data.param.RequestPaymentMethodV4Param
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.BaseResponse
import ua.gartevan.cosmos.request.http.rest.HttpRestExecutor
import ua.gartevan.cosmos.utils.createRequestHeaders

class PaymentMethodV4Executor(
    app: CosmosApplication,
    private val transportServiceManager: TransportServiceManager
) : HttpRestExecutor<RequestPaymentMethodV4Param, BaseResponse<List<PaymentMethodV4>>>(app) {
    override suspend fun requestData(params: RequestPaymentMethodV4Param): BaseResponse<List<PaymentMethodV4>> {
        val endpoint = transportServiceManager.httpAddress
        val authData = app.createRequestHeaders()

        return apiManager.getMarketsApi().getPaymentMethods(
            app.loginInfo.authSessionToken,
            authData.appVersion,
            authData.language,
            "$endpoint/payment/get/payment/method/list/v4?accountCode=${params.accountCode}"
        )
    }
}
