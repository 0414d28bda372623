/*
 * Turns one response body into a Result by reading it twice. It first reads a peeked copy as an
 * ErrorResponse, then, when the status marks success, reads the untouched original as the real
 * type.
 */
package co.evvalio.android_sdk.data.common.remote.converter

import co.evvalio.android_sdk.data.common.model.RequestFailedException
import co.evvalio.android_sdk.data.common.remote.ErrorResponse
import java.io.IOException
import kotlin.math.min
import okhttp3.ResponseBody
import okio.Buffer
import retrofit2.Converter

internal class ResponseBodyConverter<T>(
    private val actualConverter: Converter<ResponseBody, T>,
    private val errorResponseConverter: Converter<ResponseBody, ErrorResponse>,
) : Converter<ResponseBody, Result<T>> {
    // Copies up to byteCount bytes into a new body without consuming the original one
    @Throws(IOException::class)
    private fun ResponseBody.peekBody(byteCount: Long): ResponseBody {
        val source = source().peek()
        val buffer = Buffer()
        source.request(byteCount)
        buffer.write(source, min(byteCount.toDouble(), source.buffer.size.toDouble()).toLong())
        return ResponseBody.create(contentType(), buffer.size, buffer)
    }

    @Throws(IOException::class)
    override fun convert(responseBody: ResponseBody): Result<T>? {
        // Long.MAX_VALUE makes the copy hold the whole body in memory, leaving the original unread
        // for actualConverter.
        val body = responseBody.peekBody(Long.MAX_VALUE)

        // If the error envelope converts to null, the whole conversion yields null rather than a
        // Result.
        val errorResponse = errorResponseConverter.convert(body) ?: return null
        // A status of 0 marks a successful response
        return if (errorResponse.status == 0) {
            val successResponse = actualConverter.convert(responseBody) ?: return null
            Result.success(successResponse)
        } else {
            // Any non-zero status becomes a failure, for example code 42 with message Declined
            // gives the message "42: Declined".
            Result.failure(RequestFailedException(code = errorResponse.code, message = "${errorResponse.code}: ${errorResponse.message}"))
        }
    }
}
