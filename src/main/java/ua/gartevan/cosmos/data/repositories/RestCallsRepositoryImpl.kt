/*
 * Forwards both calls to the transport service and turns a null reply into an exception.
 */
package ua.gartevan.cosmos.data.repositories

import ua.ralnorex.cosmos.request.base.RestRequestParams
import ua.gartevan.cosmos.data.api.TransportApiService

class RestCallsRepositoryImpl(
    private val apiService: TransportApiService,
) : RestCallsRepository {

    override suspend fun postRestCall(path: String, params: RestRequestParams): Any {
        // !! throws NullPointerException to the suspended caller when the service returns null, so
        // callers never receive null.
        return apiService.sendRestRequest(path, params)!!
    }

    override suspend fun getRestCall(path: String, params: RestRequestParams): Any {
        return apiService.sendRestRequestAtPath(path, params)!!
    }
}
