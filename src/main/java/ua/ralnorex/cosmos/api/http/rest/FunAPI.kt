/*
 * Retrofit endpoint that POSTs a customer id as the aid query to fetch a registration time.
 */
package ua.ralnorex.cosmos.api.http.rest

import retrofit2.http.POST
import retrofit2.http.Query
import ua.ralnorex.cosmos.api.http.rest.registration.dto.RegistrationTimeResponse

interface FunAPI {

    @POST("api/getRegisterTime")
    suspend fun getRegistrationTime(@Query("aid") customerId: String): RegistrationTimeResponse

}
