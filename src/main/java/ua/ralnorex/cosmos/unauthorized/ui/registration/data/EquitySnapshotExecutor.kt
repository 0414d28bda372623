/*
 * Fetches an equity snapshot for a time window over REST. Each call reads the current HTTP base
 * address, builds request headers from the application, and passes these with the session token to
 * the markets API.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import androidx.compose.runtime.internal.StabilityInferred
import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.ui.equity.data.EquitySnapshotParams
import ua.ralnorex.cosmos.ui.equity.data.EquitySnapshotResponse
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.BaseResponse
import ua.gartevan.cosmos.request.http.rest.HttpRestExecutor
import ua.gartevan.cosmos.utils.createRequestHeaders

/**
 * Executor whose input supplies the start and end time and whose result is the snapshot wrapped in
 * BaseResponse. The transport manager is kept only so the base address can be read.
 */
@StabilityInferred(parameters = 0)
class EquitySnapshotExecutor(
    app: CosmosApplication,
    private val transportManager: TransportServiceManager
) : HttpRestExecutor<EquitySnapshotParams, BaseResponse<EquitySnapshotResponse>>(app) {

    override suspend fun requestData(params: EquitySnapshotParams): BaseResponse<EquitySnapshotResponse> {
        // The base address is read on every call, not at construction, so a changed address
        // applies to the next request.
        val httpAddress = transportManager.httpAddress
        val headers = app.createRequestHeaders()
        val version = headers.appVersion
        val brokerCode = headers.language
        // Arguments go in this order: session token, version, the headers' language, full URL,
        // start, end. The URL is joined by plain concatenation, so a base address ending in '/'
        // would give '//'.
        return apiManager.getMarketsApi().getEquitySnapshot(
                app.loginInfo.authSessionToken,
                version,
                brokerCode,
                "$httpAddress/customer/equity/snapshot",
                params.startTime,
                params.endTime
            )
    }
}
