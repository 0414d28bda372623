/*
 * Fetches the payment method list for one account over HTTP. It combines the transport manager's
 * base address, the app's version name and the login session token with the request's account
 * code, then returns the payment service's response unchanged.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.ui.payment.data.PaymentMethodV3
import ua.ralnorex.cosmos.ui.payment.data.param.RequestPaymentMethodV3Param
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.BaseResponse
import ua.gartevan.cosmos.request.http.rest.HttpRestExecutor

class PaymentMethodV3Executor(
    app: CosmosApplication,
    private val transportServiceManager: TransportServiceManager
) :
    HttpRestExecutor<RequestPaymentMethodV3Param, BaseResponse<List<PaymentMethodV3>>>(app) {

    override suspend fun loadPaymentMethods(params: RequestPaymentMethodV3Param): BaseResponse<List<PaymentMethodV3>> {
        val httpAddress = transportServiceManager.httpAddress

        // An absent version name becomes an empty string, so a non-null version is always passed
        // on.
        val version =
            app.packageManager.getPackageInfo(
                app.packageName,
                0
            ).versionName ?: ""

        // The endpoint path and accountCode query are appended to the transport address here.
        return apis.paymentService().getPaymentMethodsV3(
            app.loginInfo.authSessionToken,
            version,
            "$httpAddress/payment/get/payment/method/list/v3?accountCode=${params.accountCode}"
        )
    }
}
