/*
 * Gives Retrofit an ErrorsCallAdapter for service methods that return a Call with one type
 * argument. Error mapping is stacked on top of whichever adapter Retrofit would otherwise pick.
 */
package co.evvalio.android_sdk.data.common.remote.adapter

import co.evvalio.android_sdk.data.common.remote.mapper.NetworkExceptionMapper
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import javax.inject.Inject
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * A CallAdapter.Factory that wraps every parameterized [Call] in a [CallWithErrorHandling],
 * so that failures and unsuccessful responses are passed through the [NetworkExceptionMapper].
 */
class ErrorsCallAdapterFactory
    @Inject
    constructor(
        private val exceptionMapper: NetworkExceptionMapper,
    ) : CallAdapter.Factory() {
        override fun get(
            returnType: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit,
        ): CallAdapter<*, *>? {
            // Returning null tells Retrofit this factory does not handle the type, so it tries the
            // next registered factory.
            if (getRawType(returnType) != Call::class.java) return null
            if (returnType !is ParameterizedType) return null
            if (returnType.actualTypeArguments.size != 1) return null

            // nextCallAdapter skips past this factory, so the delegate is the adapter that would
            // apply without it.
            return ErrorsCallAdapter(exceptionMapper, retrofit.nextCallAdapter(this, returnType, annotations) as CallAdapter<Any, Call<*>>)
        }
    }
