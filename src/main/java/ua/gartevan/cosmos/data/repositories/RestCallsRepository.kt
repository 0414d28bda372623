/*
 * Contract for sending a request to a path with params and getting back an untyped result.
 */
package ua.gartevan.cosmos.data.repositories

import ua.ralnorex.cosmos.request.base.RestRequestParams

interface RestCallsRepository {
    suspend fun postRestCall(path: String, params: RestRequestParams): Any

    suspend fun getRestCall(path: String, params: RestRequestParams): Any
}
