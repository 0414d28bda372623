package ua.ralnorex.cosmos.api.http.rest

import retrofit2.http.GET

interface LocationAPI {

    /**
     * The path is relative, and BaseUrlInterceptor supplies the host.
     */
    @GET("json")
    suspend fun getLocationByIp(
        ipUrl: String
    ): String

}
