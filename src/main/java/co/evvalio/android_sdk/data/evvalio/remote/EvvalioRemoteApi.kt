/*
 * Declares the backend calls as suspending Retrofit POSTs, each sending one serializable request
 * object as its JSON body. All but initiateInstantBankTransfer return a JsonElement, so callers
 * must tell refusals, 3-D Secure redirects and successes apart themselves.
 */
package co.evvalio.android_sdk.data.evvalio.remote

import co.evvalio.android_sdk.data.evvalio.model.AuthorizeCardRequestDto
import co.evvalio.android_sdk.data.evvalio.model.AuthorizeGooglePayRequestDto
import co.evvalio.android_sdk.data.evvalio.model.AuthorizeTokenRequestDto
import co.evvalio.android_sdk.data.evvalio.model.FetchThreeDSParamsRequest
import co.evvalio.android_sdk.data.evvalio.model.PaymentPageRequestDto
import co.evvalio.android_sdk.data.evvalio.model.StatusRequestDto
import co.evvalio.android_sdk.data.instant_bank_transfer.model.InstantBankTransferRequestDto
import co.evvalio.android_sdk.data.instant_bank_transfer.model.InstantBankTransferResponseDto
import kotlinx.serialization.json.JsonElement
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Payment endpoints of the Evvalio backend, relative to NetworkConfig.environmentUrl. Responses are
 * read as raw JSON and decoded by the converters in remote.converter.
 */
interface EvvalioRemoteApi {

    @POST("mobile/payment_page")
    suspend fun getPaymentPageDetails(
        @Body request: PaymentPageRequestDto
    ): JsonElement

    @POST("mobile/authorize")
    suspend fun authorizeCard(
        @Body request: AuthorizeCardRequestDto
    ): JsonElement

    @POST("mobile/authorize_token")
    suspend fun authorizeToken(
        @Body request: AuthorizeTokenRequestDto
    ): JsonElement

    @POST("mobile/authorize_google_pay")
    suspend fun authorizeGooglePay(
        @Body request: AuthorizeGooglePayRequestDto
    ): JsonElement

    /**
     * With encoded = true, Retrofit inserts url as given, without percent-encoding, so slashes in
     * it stay path separators. The endpoint for 3-D Secure parameters therefore comes from the
     * caller, not from a fixed route.
     */
    @POST("{url}")
    suspend fun fetch3dsParams(
        @Path("url", encoded = true) url: String,
        @Body request: FetchThreeDSParamsRequest
    ): JsonElement

    @POST("mobile/status")
    suspend fun getStatus(
        @Body request: StatusRequestDto
    ): JsonElement

    /**
     * This call is typed with its DTO, so Retrofit's converter decodes the body during the call
     * and a malformed reply throws from here.
     */
    @POST("mobile/instant_bank_transfer")
    suspend fun initiateInstantBankTransfer(
        @Body request: InstantBankTransferRequestDto
    ): InstantBankTransferResponseDto
}
