/*
 * Runs a REST action on the main thread and turns its single free-form response into a RestResult
 * for a coroutine caller. A subclass builds the action in prepareAction and supplies the model
 * type. execute attaches a listener to that action, starts it, and suspends until the listener
 * fires. getRestResult then parses the body with Gson for HTTP 200, after passing it through
 * transformResponseBody. Other status codes map to the shared REST error keys, and every branch
 * carries an ErrorMessage built from the response's error object.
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
import kotlinx.coroutines.withContext
import ua.gartevan.cosmos.data.managers.ErrorMessage
import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.utils.logDebug
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * PARAMS is the request input, ACTION the action that prepareAction returns, and MODEL the type a
 * 200 body is parsed into.
 */
@Suppress("UNCHECKED_CAST")
@StabilityInferred(parameters = 8)
abstract class FreeFormActionExecutor<PARAMS : RequestParams, ACTION : BaseRestAction<MODEL>, MODEL>(
    app: CosmosApplication
) : Executor<PARAMS>(app) {
    /**
     * Allow to pass a custom [TypeToken] type.
     * Most of the time just return null - calculate it automatically from [modelType].
     **/
    open fun getTypeToken(): TypeToken<*>? = null

    /**
     * The type of the [MODEL] class.
     */
    abstract fun getModelType(): Class<*>

    /**
     * Must return an action that reports its result to liveObjectListener. execute resumes only
     * from that listener, so an action that never calls it leaves the caller suspended until
     * cancellation.
     */
    abstract fun prepareAction(
        params: PARAMS,
        context: AtomicRequestContext,
        liveObjectListener: LiveObjectListener
    ): ACTION

    /**
     * Applied to the raw body before Gson parsing, and only on HTTP 200. The default returns the
     * body unchanged.
     */
    open fun transformResponseBody(responseBody: String): String = responseBody

    /**
     * Each call builds fresh action data with a new FifoUIEventPerformer unless a performer is
     * passed in.
     */
    private fun createActionData(performer: UIEventPerformer = FifoUIEventPerformer()): AndroidActionData {
        return AndroidActionData(app, performer)
    }

    /**
     * Copies the numeric code, the code and the message out of response.errorTO, and keeps the
     * whole object as well.
     */
    private fun toErrorMessage(response: FreeFormResponse): ErrorMessage {
        return ErrorMessage(
            response.errorTO.errorCodeNum,
            response.errorTO.errorCode,
            response.errorTO.message,
            response.errorTO
        )
    }

    /**
     * Example: 404 lands in the request-error branch and yields REST_ERROR_REQUEST, 503 yields
     * REST_ERROR_SERVER, and 302 or any other unlisted code yields REST_ERROR_UNEXPECTED.
     */
    fun getRestResult(response: FreeFormResponse): RestResult<MODEL> {
        val errorMessage = toErrorMessage(response)
        logDebug(this, "fifi responseCode=${response.responseCode} body=${response.body}")
        return when (response.responseCode) {
            // A non-null getTypeToken type takes priority over getModelType. This lets a subclass
            // parse generic types, such as lists, that a plain Class cannot describe.
            HttpsURLConnection.HTTP_OK -> RestResult.success(
                Gson().fromJson(
                    transformResponseBody(response.body),
                    getTypeToken()?.type ?: getModelType()
                ),
                errorMessage
            )
            HttpsURLConnection.HTTP_NO_CONTENT -> RestResult.empty(REST_ERROR_NO_CONTENT, errorMessage)
            HttpsURLConnection.HTTP_INTERNAL_ERROR,
            HttpsURLConnection.HTTP_NOT_IMPLEMENTED,
            HttpsURLConnection.HTTP_UNAVAILABLE -> RestResult.error(
                REST_ERROR_SERVER,
                errorMessage = errorMessage
            )

            HttpsURLConnection.HTTP_BAD_REQUEST,
            HttpsURLConnection.HTTP_UNAUTHORIZED,
            HttpsURLConnection.HTTP_FORBIDDEN,
            HttpsURLConnection.HTTP_NOT_FOUND -> RestResult.error(
                REST_ERROR_REQUEST,
                errorMessage = errorMessage
            )
            else -> RestResult.error(REST_ERROR_UNEXPECTED, errorMessage = errorMessage)
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun execute(params: PARAMS): RestResult<MODEL> = withContext(Dispatchers.Main) {
        suspendCancellableCoroutine<RestResult<MODEL>> {
            logger.logRequest(this@FreeFormActionExecutor, params)
            val liveObjectListener = object : SimpleLiveObjectListener() {
                override fun dataChanged(liveObject: LiveObject) {
                    // The cast assumes the action built by prepareAction publishes a
                    // FreeFormResponse as current. The continuation allows only one resume, so a
                    // second dataChanged would throw IllegalStateException.
                    val result = getRestResult(liveObject.current as FreeFormResponse)
                    logger.logResponse(this@FreeFormActionExecutor, params, result)
                    it.resume(result)
                }
            }
            val action = prepareAction(params, createActionData(), liveObjectListener)
            // On cancellation the action is stopped, as RestExecutor does.
            it.invokeOnCancellation { action.stop() }
            // Started only after the cancellation handler is registered, so a cancel that arrives
            // while the request is in flight still stops the action.
            action.execute()
        }
    }
}
