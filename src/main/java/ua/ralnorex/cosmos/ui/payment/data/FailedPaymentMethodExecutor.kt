/*
 * Loads the payment methods offered after a failed payment. requestData reads the account, order
 * and trace values from the param object and builds the endpoint from the transport service's HTTP
 * address. It then calls the markets API with the session token plus the app version and language
 * headers, and returns the wrapped response as received.
 */
package ua.ralnorex.cosmos.ui.payment.data

import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.BaseResponse
import ua.gartevan.cosmos.request.http.rest.HttpRestExecutor
import ua.gartevan.cosmos.utils.createRequestHeaders

class FailedPaymentMethodExecutor(app: CosmosApplication, private val transportService: TransportServiceManager) : HttpRestExecutor<FailedPaymentMethodParam, BaseResponse<FailedPaymentMethodResponse>>(app) {

    override suspend fun requestData(params: FailedPaymentMethodParam): BaseResponse<FailedPaymentMethodResponse> {
        // The base address is read on every call, so each request uses whatever the transport
        // service holds at that moment.
        val url = transportService.httpAddress
        val headers = app.createRequestHeaders()

        // The query keys are the same constants the param class uses as its serialized names, so
        // the two stay in step.
        return apiManager.getMarketsApi().getFailedPaymentMethods(
            token = app.loginInfo.authSessionToken,
            appVersion = headers.appVersion,
            language = headers.language,
            url = url + "/payment/get/failed/page/payment/method/list/v4",
            queryMap = mapOf(
                FAILED_PAGE_PAYMENT_PARAM_ACCOUNT to params.accountCode,
                FAILED_PAGE_PAYMENT_PARAM_ORDER to params.getOrderId(),
                FAILED_PAGE_PAYMENT_PARAM_TRACE to params.getTraceNo()
            )
        )
    }
}
