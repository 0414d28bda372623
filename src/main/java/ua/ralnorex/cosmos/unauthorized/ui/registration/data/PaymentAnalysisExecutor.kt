/*
 * Sends payment-analysis events to the event service. It serializes the events list to JSON and
 * submits it as a request body to the events path, with the session token and the app version and
 * language headers.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.google.gson.Gson
import ua.ralnorex.cosmos.ui.payment.analysis.FtdEventSendParam
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.BaseResponse
import ua.gartevan.cosmos.request.http.rest.HttpRestExecutor
import ua.gartevan.cosmos.utils.createRequestHeaders
import ua.gartevan.cosmos.utils.toJsonRequestBody

class PaymentAnalysisExecutor(
    app: CosmosApplication,
    private val transportServiceManager: TransportServiceManager
) : HttpRestExecutor<FtdEventSendParam, BaseResponse<Any>>(app) {
    override suspend fun requestData(params: FtdEventSendParam): BaseResponse<Any> {
        // Reads the event base address rather than httpAddress; the /events path is appended
        // below.
        val endpoint = transportServiceManager.httpAddressEvent
        // Only the events property is serialized, so other fields of the param never reach the
        // server.
        val json = Gson().toJson(params.events)
        val authData = app.createRequestHeaders()

        return apiManager.getMarketsApi().submitRequestBody(
            app.loginInfo.authSessionToken,
            authData.appVersion,
            authData.language,
            "$endpoint/events",
            json.toJsonRequestBody()
        )
    }
}
