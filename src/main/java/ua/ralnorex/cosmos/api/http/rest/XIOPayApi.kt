/*
 * Posts caller-built raw bodies to caller-supplied URLs. Both methods share one signature, add no
 * headers and return TokenizeResponse.
 */
package ua.ralnorex.cosmos.api.http.rest

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

import ua.ralnorex.cosmos.ui.payment.data.TokenizeResponse

/**
 * XIOPay 支付 API。
 *
 * 调用方传入完整 URL。
 */
interface XIOPayApi {

    /**
     * The body is sent without conversion.
     */
    @POST
    suspend fun tokenize(
        @Url fullUrl: String,
        @Body body: RequestBody,
    ): TokenizeResponse

    @POST
    suspend fun tokenizeAlternate(
        @Url fullUrl: String,
        @Body body: RequestBody,
    ): TokenizeResponse
}
