/*
 * Retrofit endpoint that fetches a rating response for a given locale and key.
 */
package ua.ralnorex.cosmos.api.http.rest.trustpilot

import retrofit2.http.GET
import retrofit2.http.Query
import ua.ralnorex.cosmos.api.http.rest.trustpilot.dto.TrustpilotRatingResponse

interface TrustpilotAPI {

    /**
     * The path has no leading slash, so Retrofit appends it to the base URL's path.
     */
    @GET("api/trustpilot/json")
    suspend fun fetchRating(
        @Query("locale") locale: String,
        @Query("apikey") apiKey: String,
    ): TrustpilotRatingResponse

}
