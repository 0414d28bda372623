package ua.ralnorex.cosmos.api.http.rest

import retrofit2.http.GET
import retrofit2.http.Url

interface LocationAPI {

    /**
     * The lookup url is resolved against the base URL, and BaseUrlInterceptor supplies the host.
     */
    @GET
    suspend fun getLocationByIp(
        @Url ipUrl: String
    ): String

}
