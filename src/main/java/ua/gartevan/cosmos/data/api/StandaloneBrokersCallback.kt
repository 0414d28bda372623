/*
 * OkHttp callback that feeds a broker-server list request into a cancellable coroutine. A
 * successful body is parsed by Gson into ServersListDataModel and delivered as a successful
 * RestResult. Network failures, unsuccessful statuses and malformed JSON resume the coroutine with
 * an exception instead.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmobile.cosmos.ui.auth.standalone.model.ServersListDataModel
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import ua.ralnorex.cosmos.common.logger.ErrorLogger
import ua.gartevan.cosmos.data.managers.RestResult

internal class StandaloneBrokersCallback(private val continuation: CancellableContinuation<RestResult<ServersListDataModel?>?>) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        continuation.resumeWithException(e!!)
    }

    override fun onResponse(call: Call, response: Response) {
        if (response?.isSuccessful!!) {
            // string() reads the whole body and closes it; a missing body gives null, which Gson
            // turns into a null model.
            val stringBody: String? = response.body?.string()

            try {
                val model = Gson().fromJson(stringBody, ServersListDataModel::class.java)
                continuation.resume(RestResult.Companion.success(model))
            } catch (e: JsonParseException) {
                continuation.resumeWithException(e)
                // The error is logged after the coroutine has already been resumed with it.
                ErrorLogger.logThrowable(e)
            }
        } else {
            // Closing releases the connection, as the body is not read on this path; a 404, for
            // example, resumes with IOException("HTTP 404").
            response.close()
            continuation.resumeWithException(IOException("HTTP ${response.code}"))
        }
    }
}
