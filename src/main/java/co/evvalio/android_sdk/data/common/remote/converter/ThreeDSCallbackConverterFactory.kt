/*
 * Claims only bodies declared exactly as ThreeDSCallbackResponse and hands them to a
 * ThreeDSCallbackResponseBodyConverter. Every other type gets null, so Retrofit falls through to
 * later converter factories.
 */
package co.evvalio.android_sdk.data.common.remote.converter

import co.evvalio.android_sdk.data.three_ds.remote.model.ThreeDSCallbackResponse
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

internal class ThreeDSCallbackConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *>? {
        if (type != ThreeDSCallbackResponse::class.java) return null
        return ThreeDSCallbackResponseBodyConverter()
    }
}
