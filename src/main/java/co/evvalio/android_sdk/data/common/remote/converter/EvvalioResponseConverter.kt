/*
 * Converter factory that claims only body types of the form Result<X> and returns null for all
 * others so Retrofit keeps searching. For Result<X> it asks the wrapped factory for two
 * converters, one for X and one for ErrorResponse, with the same annotations. It combines them in
 * a ResponseBodyConverter that decides success or failure from the body itself.
 */
package co.evvalio.android_sdk.data.common.remote.converter

import co.evvalio.android_sdk.data.common.remote.ErrorResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

internal class EvvalioResponseConverter(
    private val actualFactory: Converter.Factory,
) : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *>? {
        val parameterizedType = type as? ParameterizedType ?: return null
        if (parameterizedType.rawType != Result::class.java) return null

        val actualConverter =
            actualFactory.responseBodyConverter(
                parameterizedType.actualTypeArguments.first(),
                annotations,
                retrofit,
            ) as Converter<ResponseBody, Any>

        val errorResponseConverter =
            actualFactory.responseBodyConverter(
                ErrorResponse::class.java,
                annotations,
                retrofit,
            ) as Converter<ResponseBody, ErrorResponse>

        return ResponseBodyConverter(
            actualConverter = actualConverter,
            errorResponseConverter = errorResponseConverter,
        )
    }
}
