/*
 * Decodes a JSON array of payment method types from a live object's FreeFormResponse body and
 * resumes a waiting coroutine with the list. The continuation must be assigned before dataChanged
 * runs. A Gson parse error is wrapped in a new Throwable before the coroutine resumes with an
 * exception. Any other exception is passed through unchanged, so callers see different exception
 * types for the two cases.
 */
package ua.ralnorex.cosmos.ui.payment.data

import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse
import com.fenvetro.mobtr.model.LiveObject
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import ua.gartevan.cosmos.utils.logDebug

class MethodsListener : SimpleLiveObjectListener() {

    lateinit var continuation: CancellableContinuation<List<PaymentMethodRspType>>

    override fun dataChanged(liveObject: LiveObject) {
        val freeFormResponse = liveObject.current as FreeFormResponse
        logDebug("fifi getMethods response00= ${freeFormResponse.body}")
        try {
            // 使用 TypeToken 解决 Gson 的类型擦除问题
            val listType = object : TypeToken<List<PaymentMethodRspType>>() {}.type
            val paymentMethodRspTypeList: List<PaymentMethodRspType> =
                Gson().fromJson(freeFormResponse.body, listType)
            logDebug("fifi getMethods response11")
            continuation.resume(paymentMethodRspTypeList)
        } catch (e: JsonParseException) {
            logDebug("fifi getMethods JsonParseException=${e.message}")
            continuation.resumeWithException(Throwable(e))
        } catch (e: Exception) {
            logDebug("fifi getMethods Exception=${e.message}")
            continuation.resumeWithException(e)
        }
    }

}
