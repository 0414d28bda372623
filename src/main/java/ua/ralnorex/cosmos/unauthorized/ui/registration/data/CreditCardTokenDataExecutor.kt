/*
 * Requests the stored credit card tokens for one payment method. It builds the query string from
 * the params and sends the session token and app headers along with it.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.ui.payment.data.CreditCardToken
import ua.ralnorex.cosmos.ui.payment.data.param.RequestCreditTokenParam
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.BaseResponse
import ua.gartevan.cosmos.request.http.rest.HttpRestExecutor
import ua.gartevan.cosmos.utils.createRequestHeaders

class CreditCardTokenDataExecutor (
    app: CosmosApplication,
    private val transportServiceManager: TransportServiceManager
) : HttpRestExecutor<RequestCreditTokenParam, BaseResponse<List<CreditCardToken?>?>>(
    app
) {
    /**
     * The response carries the list of stored card tokens.
     */
    override suspend fun requestData(params: RequestCreditTokenParam): BaseResponse<List<CreditCardToken>> {
        val url: String = transportServiceManager.getHttpAddress()
        val authHeadersPair = app.createRequestHeaders()
        // The two param values are appended to the query as they are. For example, paymentMethodId
        // 5 with requestSource "x" gives
        // <address>/payment/getcreditcardtoken/info?paymentMethodId=5&requestSource=x.
        return apiManager.getMarketsApi().getCreditCardTokens(
            token = app.loginInfo.authSessionToken,
            appVersion = authHeadersPair.appVersion,
            language = authHeadersPair.language,
            url = (url + "/payment/getcreditcardtoken/info"
                    + "?paymentMethodId=" + params.paymentMethodId
                    + "&requestSource=" + params.requestSource)
        )
    }
}
