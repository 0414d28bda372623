/*
 * Parses a form-encoded response body into a ThreeDSCallbackResponse map, reading a peeked copy so
 * the original body stays unconsumed.
 */
package co.evvalio.android_sdk.data.common.remote.converter

import co.evvalio.android_sdk.data.three_ds.remote.model.ThreeDSCallbackResponse
import java.io.IOException
import kotlin.math.min
import okhttp3.ResponseBody
import okio.Buffer
import retrofit2.Converter

internal class ThreeDSCallbackResponseBodyConverter : Converter<ResponseBody, ThreeDSCallbackResponse> {
    @Throws(IOException::class)
    override fun convert(responseBody: ResponseBody): ThreeDSCallbackResponse? {
        // The whole buffered copy is decoded into one string before parsing.
        val stringBody = responseBody.peekBody(Long.MAX_VALUE).string()
        // JSON bodies are not callback parameters; otherwise parse "key=value&key=value"
        return if (stringBody.startsWith("{")) {
            null
        } else {
            val map =
                stringBody
                    .split("&")
                    .filter { it.isNotEmpty() }
                    .associate {
                        // Splitting only on the first = keeps later ones in the value, and a
                        // missing = gives an empty value, so "a=1&b=x=y&c" yields a→1, b→x=y and
                        // c→"". With repeated keys, associate keeps the last.
                        val parts = it.split("=", limit = 2)
                        parts[0] to parts.getOrElse(1) { "" }
                    }

            ThreeDSCallbackResponse(map)
        }
    }

    // Copies up to byteCount bytes into a new body without consuming the original one
    @Throws(IOException::class)
    private fun ResponseBody.peekBody(byteCount: Long): ResponseBody {
        val source = source().peek()
        val buffer = Buffer()
        source.request(byteCount)
        buffer.write(source, min(byteCount.toDouble(), source.buffer.size.toDouble()).toLong())
        return ResponseBody.create(contentType(), buffer.size, buffer)
    }
}
