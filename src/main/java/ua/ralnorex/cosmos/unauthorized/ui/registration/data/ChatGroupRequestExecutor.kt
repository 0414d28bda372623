/*
 * Fetches contact information and chooses between two endpoints depending on whether a session
 * token is present.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import android.text.TextUtils
import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.chat.dto.ContactInfoResponse
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.BaseResponse
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.http.rest.HttpRestExecutor
import ua.gartevan.cosmos.utils.createRequestHeaders

class ChatGroupRequestExecutor(
    app: CosmosApplication,
    private val transportServiceManager: TransportServiceManager
) : HttpRestExecutor<RequestParams, BaseResponse<ContactInfoResponse>>(app) {

    override suspend fun requestData(params: RequestParams): BaseResponse<ContactInfoResponse> {
        val url = transportServiceManager.httpAddress
        val authToken = app.loginInfo.authSessionToken
        val headers = app.createRequestHeaders()

        // TextUtils.isEmpty treats both null and "" as empty. Without a token the URL ends in
        // /contact/info, and with one it ends in /contact/info/by-auth. The same token value is
        // still passed as the token argument in both cases.
        val resultedUrl = url + "/contact/info" +
                if (TextUtils.isEmpty(authToken)) "" else "/by-auth"

        return apiManager.getMarketsApi().getContactInfo(
            token = authToken,
            appVersion = headers.appVersion,
            language = headers.language,
            url = resultedUrl
        )
    }
}
