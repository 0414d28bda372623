/*
 * Turns withdrawal server requests into suspending calls. Each request is a FreeFormAction with a
 * JSON body and a fixed request path, and it resumes when the action's listener delivers a
 * response body that Gson parses. fetchAvailableAccount writes its result into the input state and
 * fetchSelectWithdrawMethods into the method state, each as Success or Error. Callers read both
 * only as StateFlows through getInputState and getMethodState. reset puts both back to Init, while
 * the other three calls hand their parsed response straight to the caller and leave shared state
 * alone.
 */
package ua.ralnorex.cosmos.ui.withdraw.repo

import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.freeform.action.FreeFormAction
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse
import com.fenvetro.mobtr.model.LiveObject
import com.google.gson.Gson
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine
import ua.ralnorex.cosmos.ui.withdraw.data.request.WithdrawMethodParam
import ua.ralnorex.cosmos.ui.withdraw.data.request.WithdrawSubmitParam
import ua.ralnorex.cosmos.ui.withdraw.data.responce.WithdrawSubmitRsp
import ua.ralnorex.cosmos.ui.withdraw.data.responce.WithdrawalAccountsRsp
import ua.ralnorex.cosmos.ui.withdraw.data.responce.WithdrawalMethodsRsp
import ua.ralnorex.cosmos.ui.withdraw.data.responce.WithdrawalResultRsp
import ua.ralnorex.cosmos.ui.withdraw.data.responce.WithdrawalValidateRsp
import ua.ralnorex.cosmos.ui.withdraw.data.state.WithdrawInputState
import ua.ralnorex.cosmos.ui.withdraw.data.state.WithdrawMethodState
import ua.gartevan.cosmos.utils.logDebug

class WithdrawRepo(val app: CosmosApplication) {

    companion object

    /**
     * Starts at Init, and only fetchAvailableAccount and reset change it.
     */
    private val inputState = MutableStateFlow<WithdrawInputState>(WithdrawInputState.Init)

    /**
     * Starts at Init, and only fetchSelectWithdrawMethods and reset change it.
     */
    private val methodState = MutableStateFlow<WithdrawMethodState>(WithdrawMethodState.Init)


    /**
     * Suspends until the listener's dataChanged fires, then resumes with the parsed response or
     * with an exception. No timeout is set here, so if no callback arrives the caller stays
     * suspended until its coroutine is cancelled.
     */
    private suspend fun fetchSelectWithdrawMethodsCall(params: WithdrawMethodParam) =
        suspendCancellableCoroutine { continuation: CancellableContinuation<WithdrawalMethodsRsp> ->
        logDebug(this, "fifi -> fetchSelectWithdrawMethods request params = $params")
        val actionData = AndroidActionData(app.applicationContext, FifoUIEventPerformer())
        val action = FreeFormAction(actionData, object : SimpleLiveObjectListener() {
            override fun dataChanged(lo: LiveObject?) {
                // Requires a non-null LiveObject whose current value is a FreeFormResponse, and
                // this line runs before the try block, so a failure here is not turned into
                // resumeWithException.
                val successData = (lo!!.current as FreeFormResponse).body
                logDebug(this, "fifi fetchSelectWithdrawMethods response: $successData")
                try {
                    val rsp = Gson().fromJson(successData, WithdrawalMethodsRsp::class.java)
                    continuation.resume(rsp)
                } catch (ex: Exception) {
                    logDebug(this, "fifi fetchSelectWithdrawMethods Exception=${ex.message}")
                    // The parse exception is wrapped in a new Throwable, so the caller sees a
                    // plain Throwable whose cause is the Gson error.
                    continuation.resumeWithException(Throwable(ex))
                }
            }
        })
        // Maps the parameter fields to the server's keys: accountId goes under accountCode,
        // inputWithdraw under withdrawalAmount, and currency under currency.
        val jsonParams = Gson().toJson(
            mapOf(
                "accountCode" to params.accountId,
                "withdrawalAmount" to params.inputWithdraw,
                "currency" to params.currency
            )
        )
        // Body and path are set before execute so the action is sent fully configured.
        action.setBody(jsonParams)
        action.setRequestPath("/dxmobile/getPaymentMethodForWithdrawalCall")
        action.execute()
    }


    private suspend fun fetchWithdrawalAccountsCall() =
        suspendCancellableCoroutine { continuation: CancellableContinuation<WithdrawalAccountsRsp> ->
            logDebug(this, "fifi -> fetchWithdrawalAccountsCall request")
            // Works like fetchSelectWithdrawMethodsCall, except that no body is set and only the
            // request path is configured.
            val action = FreeFormAction(
                AndroidActionData(app.applicationContext, FifoUIEventPerformer()),
                object : SimpleLiveObjectListener() {
                    override fun dataChanged(lo: LiveObject?) {
                        val successData = (lo!!.current as FreeFormResponse).body
                        logDebug(this, "fifi fetchWithdrawalAccountsCall response: $successData")
                        try {
                            val rsp = Gson().fromJson(successData, WithdrawalAccountsRsp::class.java)
                            continuation.resume(rsp)
                        } catch (ex: Exception) {
                            logDebug(this, "fifi fetchWithdrawalAccountsCall Exception=${ex.message}")
                            continuation.resumeWithException(Throwable(ex))
                        }
                    }
                })
            action.setRequestPath("/dxmobile/withdrawalAccountsCall")
            action.execute()
        }


    /**
     * Puts both flows back to Init so that collectors no longer see an earlier Success or Error.
     */
    fun reset() {
        this.methodState.value = WithdrawMethodState.Init
        this.inputState.value = WithdrawInputState.Init
    }


    /**
     * Catches every Throwable from the call, including cancellation, and stores it as
     * WithdrawInputState.Error instead of rethrowing it.
     */
    suspend fun fetchAvailableAccount() {
        try {
            val rsp = fetchWithdrawalAccountsCall()
            // The update lambda ignores the previous value, so the whole state is replaced, the
            // same as assigning value directly.
            inputState.update { WithdrawInputState.Success(rsp) }
        } catch (e: Throwable) {
            inputState.update { WithdrawInputState.Error(e) }
        }
    }


    /**
     * Mirrors fetchAvailableAccount for methodState: a parsed response becomes Success and any
     * Throwable becomes Error.
     */
    suspend fun fetchSelectWithdrawMethods(params: WithdrawMethodParam) {
        try {
            val rsp = fetchSelectWithdrawMethodsCall(params)
            methodState.value = WithdrawMethodState.Success(rsp)
        }catch (e: Throwable) {
            methodState.value = WithdrawMethodState.Error(e)
        }
    }


    /**
     * asStateFlow exposes a read-only view, so only this repo can change the input state.
     */
    fun getInputState() = this.inputState.asStateFlow()

    /**
     * Read-only view of the method state, which changes only through fetchSelectWithdrawMethods
     * and reset.
     */
    fun getMethodState() = this.methodState.asStateFlow()

    /**
     * Returns the parsed WithdrawalResultRsp directly and updates no state flow, so a parse
     * failure reaches the caller as a thrown Throwable that the caller must catch.
     */
    suspend fun getWithdrawalResultCall(transactionId: String, customerId: String) =
        suspendCancellableCoroutine { continuation: CancellableContinuation<WithdrawalResultRsp> ->
            val params = mapOf(
                "transactionId" to transactionId,
                "customerId" to customerId
            )
            logDebug(this, "fifi -> getWithdrawalResultCall request=$params")
            val action = FreeFormAction(
                AndroidActionData(app.applicationContext, FifoUIEventPerformer()),
                object : SimpleLiveObjectListener() {
                    override fun dataChanged(lo: LiveObject?) {
                        val successData = (lo!!.current as FreeFormResponse).body
                        logDebug(this, "fifi getWithdrawalResultCall response: $successData")
                        try {
                            val rsp = Gson().fromJson(successData, WithdrawalResultRsp::class.java)
                            continuation.resume(rsp)
                        } catch (ex: Exception) {
                            logDebug(this, "fifi getWithdrawalResultCall Exception=${ex.message}")
                            continuation.resumeWithException(Throwable(ex))
                        }
                    }
                })
            // For example, transactionId "t1" and customerId "c1" give the body
            // {"transactionId":"t1","customerId":"c1"}.
            action.setBody(Gson().toJson(params))
            action.setRequestPath("/dxmobile/getWithdrawalResultCall")
            action.execute()
        }

    /**
     * Unlike the other calls, the result type is nullable and a parse failure never throws, so the
     * caller has to treat null as a response that could not be read.
     */
    suspend fun submitWithdrawalRequest(params: WithdrawSubmitParam) =
        suspendCancellableCoroutine { continuation: CancellableContinuation<WithdrawSubmitRsp?> ->
            logDebug(this, "fifi -> submitWithdrawalRequest request params = $params")
            val actionData = AndroidActionData(app.applicationContext, FifoUIEventPerformer())
            val action = FreeFormAction(actionData, object : SimpleLiveObjectListener() {
                override fun dataChanged(lo: LiveObject?) {
                    val successData = (lo!!.current as FreeFormResponse).body
                    logDebug(this, "fifi submitWithdrawalRequest response: $successData")
                    // A response that cannot be parsed resumes with null instead of failing
                    val rsp = try {
                        Gson().fromJson(successData, WithdrawSubmitRsp::class.java)
                    } catch (ex: Exception) {
                        logDebug(this, "fifi submitWithdrawalRequest parse error: ${ex.message}")
                        null
                    }
                    // Resumes outside the try, so each callback resumes exactly once, with either
                    // the parsed object or null.
                    continuation.resume(rsp)
                }
            })
            action.setBody(Gson().toJson(params))
            action.setRequestPath("/dxmobile/submitWithdrawalRequestCall")
            action.execute()
        }

    /**
     * Returns the parsed WithdrawalValidateRsp directly and changes no shared state.
     */
    suspend fun withdrawalPositionValidationCall(tradingAccountId: Long) =
        suspendCancellableCoroutine { continuation: CancellableContinuation<WithdrawalValidateRsp> ->
            logDebug(this, "fifi -> withdrawalPositionValidationCall tradingAccountId=$tradingAccountId")
            val actionData = AndroidActionData(app.applicationContext, FifoUIEventPerformer())
            val action = FreeFormAction(actionData, object : SimpleLiveObjectListener() {
                override fun dataChanged(lo: LiveObject?) {
                    val successData = (lo!!.current as FreeFormResponse).body
                    logDebug(this, "fifi withdrawalPositionValidationCall response: $successData")
                    try {
                        val rsp = Gson().fromJson(successData, WithdrawalValidateRsp::class.java)
                        continuation.resume(rsp)
                    } catch (ex: Exception) {
                        logDebug(this, "fifi withdrawalPositionValidationCall Exception=${ex.message}")
                        // Wraps the exception the same way as the other calls, so the caller
                        // catches a Throwable whose cause is the parse error.
                        continuation.resumeWithException(Throwable(ex))
                    }
                }
            })
            // Sends only the trading account id, so 42 becomes the body {"tradingAccountId":42}.
            action.setBody(Gson().toJson(mapOf("tradingAccountId" to tradingAccountId)))
            action.setRequestPath("/dxmobile/withdrawalPositionValidationCall")
            action.execute()
        }
}
