/*
 * Fetches a Trustpilot rating through the transport API and returns the response body only on
 * success.
 */
package ua.ralnorex.cosmos.data

import ua.gartevan.cosmos.data.api.TransportApiService
import ua.gartevan.cosmos.request.http.rest.HttpRestResponse
import ua.gartevan.cosmos.request.http.rest.trustpilot.TrustpilotRatingRequestParams

class TrustpilotRepositoryImpl(private val transportApi: TransportApiService) : TrustpilotRepository {

    suspend fun getRating(params: TrustpilotRatingRequestParams): String? {
        // Every response other than SUCCESS becomes null, so callers cannot tell the kinds of
        // failure apart.
        return when (val httpResponse = transportApi.fetchTrustpilotRating(params)) {
            is HttpRestResponse.SUCCESS<*> -> (httpResponse as HttpRestResponse.SUCCESS<String>).response
            else -> null
        }
    }
}
