/*
 * Fetches the detail of one payment method. It builds a URL from the general HTTP address plus the
 * v4 detail path, then calls the markets API with the session token, app version and language, and
 * returns the wrapped MethodDetailRsp.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.ui.payment.data.MethodDetailRsp
import ua.ralnorex.cosmos.ui.payment.data.param.RequestPaymentMethodDetailV4Param
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.BaseResponse
import ua.gartevan.cosmos.request.http.rest.HttpRestExecutor
import ua.gartevan.cosmos.utils.createRequestHeaders

class PaymentMethodDetailV4Executor(
    app: CosmosApplication,
    private val transportServiceManager: TransportServiceManager
) : HttpRestExecutor<RequestPaymentMethodDetailV4Param, BaseResponse<MethodDetailRsp>>(app) {
    override suspend fun requestData(params: RequestPaymentMethodDetailV4Param): BaseResponse<MethodDetailRsp> {
        val endpoint = transportServiceManager.httpAddress
        val authData = app.createRequestHeaders()

        return apiManager.getMarketsApi().getMethodDetail(
            app.loginInfo.authSessionToken,
            authData.appVersion,
            authData.language,
            "$endpoint/payment/get/payment/method/detail/v4?paymentType=${params.paymentType}&id=${params.id}&accountCode=${params.accountCode}"
        )
    }
}
