/*
 * Declares the Retrofit endpoints of the 3DS flow: a callback and a process call posted to
 * caller-supplied paths, and a security-warnings upload to a fixed path relative to the base URL.
 */
package co.evvalio.android_sdk.data.three_ds.remote

import co.evvalio.android_sdk.data.three_ds.model.ThreeDSAuthenticationParametersRequestDto
import co.evvalio.android_sdk.data.three_ds.model.ThreeDSSecurityWarningRequestDto
import co.evvalio.android_sdk.data.three_ds.model.ThreeDsWarningResponseDto
import co.evvalio.android_sdk.data.three_ds.remote.model.ThreeDSCallbackResponse
import kotlinx.serialization.json.JsonElement
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface Evvalio3dsRemoteApi {

    /**
     * With encoded = true Retrofit inserts url as given, so slashes and query text inside it are
     * not escaped, and the caller must pass a path that is already encoded.
     */
    @POST("{url}")
    suspend fun callback3ds(
        @Path("url", encoded = true) url: String,
        @Body request: JsonElement
    ): ThreeDSCallbackResponse

    @POST("{url}/app/process")
    suspend fun process3ds(
        @Path("url", encoded = true) url: String,
        @Body request: ThreeDSAuthenticationParametersRequestDto
    ): JsonElement

    @POST("mobile/security_warnings")
    suspend fun uploadWarnings(
        @Body request: ThreeDSSecurityWarningRequestDto
    ): ThreeDsWarningResponseDto
}
