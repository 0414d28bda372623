/*
 * requestData passes the params' value() to getLocationByIp on the inherited apiManager's location
 * API and returns the non-null String unchanged.
 */
package ua.ralnorex.cosmos.api.http.rest.location

import com.fenvetro.dxmobile.cosmos.CosmosApplication

import ua.gartevan.cosmos.request.http.rest.HttpRestExecutor

internal class LocationRequestExecutor (app: CosmosApplication) :
    HttpRestExecutor<LocationParams, String?>(app) {

    override suspend fun requestData(params: LocationParams): String {
        return apiManager.getLocationApi().getLocationByIp(params.value())
    }
}
