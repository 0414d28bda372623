/*
 * Turns callback-based atomic request performers into a suspend call. execute moves to
 * Dispatchers.Default, raises the progress flag, records the params and the request time, and
 * starts the performer that the subclass builds in createPerformer with a listener. The first data
 * change logs the response and stops progress. It then resumes the caller with the live object's
 * current value cast to RESPONSE.
 */
package ua.gartevan.cosmos.request

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.model.LiveObject
import com.fenvetro.mobtr.model.LiveObjectListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

abstract class ActionExecutor<PARAMS : RequestParams, ACTION : AbstractAtomicRequestPerformer, RESPONSE>(app: CosmosApplication) :
    Executor<PARAMS>(app) {

    abstract fun createPerformer(
        params: PARAMS,
        ctx: AtomicRequestContext,
        listener: LiveObjectListener
    ): ACTION

    /**
     * Each request gets a new FifoUIEventPerformer unless a caller passes another one.
     */
    private fun createRequestContext(performer: UIEventPerformer = FifoUIEventPerformer()) = AndroidActionData(app, performer)

    /**
     * A hook that runs before the coroutine resumes. It receives the listener so a subclass can
     * act on it, for example to detach it.
     */
    protected open fun onLiveObjectChanged(current: LiveObject, newListener: LiveObjectListener) {}

    suspend fun execute(params: PARAMS): RESPONSE = withContext(Dispatchers.Default) {
        progressLiveData.postValue(true)
        suspendCancellableCoroutine<RESPONSE> { cont ->
            this@ActionExecutor.params = params
            lastRequestDate = System.currentTimeMillis()
            logger.logRequest(this@ActionExecutor, params)
            val listener = object : SimpleLiveObjectListener() {
                override fun dataChanged(current: LiveObject) {
                    // After the first resume the continuation is no longer active, so later data
                    // changes from the same live object are ignored.
                    if (cont.isActive) {
                        this@ActionExecutor.lastResponseDate = System.currentTimeMillis()
                        val data = current.current
                        logger.logResponse(this@ActionExecutor, params, data)
                        onLiveObjectChanged(current, this)
                        progressLiveData.postValue(false)
                        cont.resume(data as RESPONSE)
                    }
                }
            }
            // Clears the progress flag if the caller is cancelled before any response arrives.
            cont.invokeOnCancellation { progressLiveData.postValue(false) }
            // The listener already exists before the performer starts, so no response can be
            // missed.
            createPerformer(params, createRequestContext(), listener).execute()
        }
    }
}
