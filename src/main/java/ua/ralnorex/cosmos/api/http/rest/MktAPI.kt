/*
 * Fetches banner and approval-state JSON as typed responses, with each path filled into a relative
 * Retrofit URL.
 */
package ua.ralnorex.cosmos.api.http.rest

import retrofit2.http.GET
import retrofit2.http.Path

import ua.ralnorex.cosmos.api.http.rest.banners.dto.BannersResponse
import ua.ralnorex.cosmos.api.http.rest.restrictions.dto.RestrictionsResponse

interface MktAPI {
    /**
     * Slashes inside path are percent-encoded, so the value fills a single segment.
     */
    @GET("{path}")
    suspend fun getBannersByPath(@Path("path") path: String): BannersResponse

    @GET("/ft_platform/{partner}/approval_state.json")
    suspend fun getApprovalState(@Path("partner") partner: String): RestrictionsResponse
}
