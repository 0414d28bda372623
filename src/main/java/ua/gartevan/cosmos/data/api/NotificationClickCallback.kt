/*
 * An OkHttp callback that resumes a suspended coroutine with a RestResult when the request
 * finishes or fails.
 */
package ua.gartevan.cosmos.data.api

import java.io.IOException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import ua.gartevan.cosmos.data.managers.RestResult

class NotificationClickCallback(private val continuation: CancellableContinuation<RestResult<*>>) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        // If the exception has no message, a fixed error text is used instead.
        continuation.resume(RestResult.error<Any?>(e.message ?: "Unexpected Error!"))
    }

    override fun onResponse(call: Call, response: Response) {
        // The body is never read, so the response is closed at once. isSuccessful only checks the
        // status code, so it still works after closing.
        response.close()
        if (response.isSuccessful) continuation
                .resume(RestResult.success(Unit))
        else continuation.resume(RestResult.error<Any?>("Failed to send event!"))
    }

}
