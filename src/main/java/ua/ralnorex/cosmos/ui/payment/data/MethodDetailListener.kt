/*
 * Parses a payment method detail arriving on a live object and hands it to a suspended coroutine.
 * All three lateinit fields must be set before dataChanged runs, or it throws. The parsed detail
 * is written into the repository's methodDetailCache under methodId before the continuation
 * resumes. A parse error resumes it with a wrapping Throwable instead.
 */
package ua.ralnorex.cosmos.ui.payment.data

import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse
import com.fenvetro.mobtr.model.LiveObject
import com.google.gson.Gson
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import ua.gartevan.cosmos.utils.logDebug

class MethodDetailListener : SimpleLiveObjectListener() {

    lateinit var continuation: CancellableContinuation<MethodDetailRsp>
    lateinit var repository: CashierRepository
    lateinit var methodId: String

    override fun dataChanged(liveObject: LiveObject) {
        val freeFormResponse = liveObject.current as FreeFormResponse
        logDebug("fifi getMethodsDetail id=$methodId response: ${freeFormResponse.body}")
        try {
            val response = Gson().fromJson(freeFormResponse.body, MethodDetailRsp::class.java)
            repository.methodDetailCache[methodId] = response
            continuation.resume(response)
        } catch (e: Exception) {
            logDebug("fifi getMethodsDetail Exception=${e.message}")
            continuation.resumeWithException(Throwable(e))
        }
    }
}
