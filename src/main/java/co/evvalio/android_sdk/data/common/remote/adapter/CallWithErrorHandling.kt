/*
 * Wraps a Retrofit call so that asynchronous failures reach the caller as exceptions built by the
 * NetworkExceptionMapper. Most methods forward straight to the delegate. In enqueue, an inner
 * callback passes 2xx responses through unchanged. It turns both transport failures and non-2xx
 * responses into mapped throwables tagged with the request's URL and method. Synchronous execute
 * is not supported.
 */
package co.evvalio.android_sdk.data.common.remote.adapter

import co.evvalio.android_sdk.data.common.remote.mapper.NetworkExceptionMapper
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

@JvmSuppressWildcards
class CallWithErrorHandling(
    private val exceptionMapper: NetworkExceptionMapper,
    private val delegate: Call<Any>,
) : Call<Any> {
    public override fun clone(): CallWithErrorHandling {
        // The clone wraps a clone of the delegate with the same mapper, so a retried call keeps
        // the error mapping.
        return CallWithErrorHandling(exceptionMapper, delegate.clone())
    }

    public override fun cancel() {
        delegate.cancel()
    }

    public override fun enqueue(callback: Callback<Any>) {
        // URL and method are read once, before enqueueing, and both callback branches reuse them.
        val requestInfo = extractRequestInfo(delegate.request())
        delegate.enqueue(
            object : Callback<Any> {
                override fun onFailure(
                    call: Call<Any>,
                    t: Throwable,
                ) {
                    callback.onFailure(call, exceptionMapper.map(t, requestInfo))
                }

                override fun onResponse(
                    call: Call<Any>,
                    response: Response<Any>,
                ) {
                    if (response.isSuccessful) {
                        callback.onResponse(call, response)
                    } else {
                        // Non-2xx responses are reported as failures through the exception mapper
                        callback.onFailure(call, exceptionMapper.map(HttpException(response), requestInfo))
                    }
                }
            },
        )
    }

    public override fun execute(): Nothing {
        // Always throws, so results arrive only through enqueue.
        throw UnsupportedOperationException()
    }

    public override fun isExecuted(): Boolean {
        return delegate.isExecuted
    }

    public override fun isCanceled(): Boolean {
        return delegate.isCanceled
    }

    public override fun request(): Request {
        return delegate.request()
    }

    public override fun timeout(): Timeout {
        return delegate.timeout()
    }

    private fun extractRequestInfo(request: Request): NetworkExceptionMapper.RequestInfo {
        return NetworkExceptionMapper.RequestInfo(
            request.url.toString(),
            request.method,
        )
    }
}
