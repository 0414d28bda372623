/*
 * Wraps each call in CallWithErrorHandling before handing it to the next adapter in Retrofit's
 * chain, so that adapter only ever sees mapped errors. The response type is taken from the
 * delegate unchanged.
 */
package co.evvalio.android_sdk.data.common.remote.adapter

import co.evvalio.android_sdk.data.common.remote.mapper.NetworkExceptionMapper
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

/**
 * Wraps a call adapter and proxies it through a [CallWithErrorHandling].
 */
internal class ErrorsCallAdapter(
    private val exceptionMapper: NetworkExceptionMapper,
    private val delegateAdapter: CallAdapter<Any, Call<*>>,
) : CallAdapter<Any, Call<*>> {
    override fun adapt(call: Call<Any>): Call<*> {
        return delegateAdapter.adapt(CallWithErrorHandling(exceptionMapper, call))
    }

    override fun responseType(): Type {
        return delegateAdapter.responseType()
    }
}
