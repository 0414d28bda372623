/*
 * Executes a REST action in the same way as FreeFormActionExecutor, but leaves the conversion of
 * the response into a result to the subclass through getFormattedResult. execute raises
 * progressLiveData and suspends until the action's listener delivers a FreeFormResponse. It then
 * clears progress and resumes with the formatted result. Cancellation also clears progress,
 * reports the cause through onError and stops the action. getRestResult is a helper a subclass can
 * call to map status codes without error details.
 */
package ua.gartevan.cosmos.request

import androidx.compose.runtime.internal.StabilityInferred
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse
import com.fenvetro.mobtr.model.LiveObject
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import ua.gartevan.cosmos.data.managers.RestResult
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.resume

/**
 * This class does not provide LO subscription like [SubscriptionExecutor].
 * It suspends [execute] and passes parsed data directly from [execute]'s result.
 */
@StabilityInferred(parameters = 8)
@Suppress("UNCHECKED_CAST")
abstract class RestExecutor<PARAMS : RequestParams, ACTION : BaseRestAction<MODEL>, MODEL>(
    app: CosmosApplication
) : Executor<PARAMS>(app) {
    /**
     * The returned action must report to liveObjectListener, since that listener is the only path
     * that resumes execute.
     */
    abstract fun prepareAction(
        params: PARAMS,
        context: AtomicRequestContext,
        liveObjectListener: LiveObjectListener
    ): ACTION

    private fun createActionData(performer: UIEventPerformer = FifoUIEventPerformer()): AndroidActionData {
        return AndroidActionData(app, performer)
    }

    @ExperimentalCoroutinesApi
    suspend fun execute(params: PARAMS): RestResult<MODEL> =
        withContext(Dispatchers.Main) {
            // Set before the coroutine suspends, and lowered again only by a response or by
            // cancellation.
            progressLiveData.postValue(true)
            suspendCancellableCoroutine<RestResult<MODEL>> {
                logger.logRequest(this@RestExecutor, params)
                val liveObjectListener = object : SimpleLiveObjectListener() {
                    override fun dataChanged(liveObject: LiveObject) {
                        // Progress is posted false before resuming, so both ways out of execute
                        // lower the flag.
                        val result = getFormattedResult(liveObject.current as FreeFormResponse)
                        logger.logResponse(this@RestExecutor, params, result)
                        progressLiveData.postValue(false)
                        it.resume(result)
                    }
                }
                val action = prepareAction(params, createActionData(), liveObjectListener)
                // On cancellation, progress is posted false, onError receives the cancellation
                // cause, and then the action is stopped, in that order.
                it.invokeOnCancellation { exp ->
                    progressLiveData.postValue(false)
                    onError(action, exp!!)
                    action.stop()
                }
                action.execute()
            }
        }

    abstract fun getFormattedResult(response: FreeFormResponse): RestResult<MODEL>

    /**
     * Called only from the cancellation handler in execute, with the cause that cancelled the
     * request.
     */
    abstract fun onError(action: ACTION, throwable: Throwable)

    /**
     * Declares its own reified MODEL so the anonymous TypeToken captures the full generic type at
     * each call site. For example, getRestResult<List<Item>>(response) parses a JSON array into a
     * list.
     */
    protected inline fun <reified MODEL> getRestResult(response: FreeFormResponse): RestResult<MODEL> {
        return when (response.responseCode) {
            HttpsURLConnection.HTTP_OK -> RestResult.success(Gson().fromJson(response.body, object : TypeToken<MODEL>() {}.type))
            // Unlike FreeFormActionExecutor, no branch here attaches an ErrorMessage.
            HttpsURLConnection.HTTP_NO_CONTENT -> RestResult.empty(REST_ERROR_NO_CONTENT)
            HttpsURLConnection.HTTP_INTERNAL_ERROR,
            HttpsURLConnection.HTTP_NOT_IMPLEMENTED,
            HttpsURLConnection.HTTP_UNAVAILABLE -> RestResult.error(REST_ERROR_SERVER)

            HttpsURLConnection.HTTP_BAD_REQUEST,
            HttpsURLConnection.HTTP_UNAUTHORIZED,
            HttpsURLConnection.HTTP_FORBIDDEN,
            HttpsURLConnection.HTTP_NOT_FOUND -> RestResult.error(REST_ERROR_REQUEST)
            else -> RestResult.error(REST_ERROR_UNEXPECTED)
        }
    }
}
