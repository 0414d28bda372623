package ua.gartevan.cosmos.request

import androidx.compose.runtime.internal.StabilityInferred
import com.fenvetro.dxmarket.client.model.lo.AbstractLO
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.model.LiveObject
import com.fenvetro.mobtr.model.LiveObjectListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import ua.gartevan.cosmos.utils.offerSafely

/**
 * The class allows simple [Flow] creation with cleaning resources after the backing [ProducerScope] is closed.
 * It is responsible for:
 *  - creating the real backed data instance
 *  - subscribing [LiveObjectListener]
 *  - sending data from [LiveObjectListener.dataChanged] to [ProducerScope] safely using [offerSafely]
 *  - removes connections after no more elements are required on the flow if necessary
 *    with [onUnsubscribe] and [LiveObjectListener] removal
 */
@ExperimentalCoroutinesApi
@StabilityInferred(parameters = 8)
abstract class SubscriptionExecutor<PARAMS : RequestParams, LO : AbstractLO, RESPONSE>(
    app: CosmosApplication
) : Executor<PARAMS>(app) {
    /**
     * The returned object is what the listener is added to and later removed from.
     */
    protected abstract fun getLiveObject(params: PARAMS): LO

    /**
     * Subscribe the listener to the live object.
     * May be overridden to provide ui progress updates or more elaborated data transformation
     * or to subscribe to more than one live object
     */
    protected open fun subscribeListener(
        producerScope: ProducerScope<*>,
        params: PARAMS,
        liveObject: LO,
        listener: LiveObjectListener
    ) {
        liveObject.addLiveObjectListener(listener)
        // If the live object already holds current data, it is delivered at once, so the collector
        // does not wait for the next change.
        if (liveObject.isUpToDate) listener.dataChanged(liveObject)
    }

    protected open fun onUnsubscribe() {}

    @Suppress("UNCHECKED_CAST")
    fun subscribe(params: PARAMS): Flow<RESPONSE> = callbackFlow<RESPONSE> {
        logger.logRequest(this@SubscriptionExecutor, params)
        val liveObject = getLiveObject(params)
        val liveObjectListener = object : SimpleLiveObjectListener() {
            override fun dataChanged(liveObject: LiveObject) {
                val data = liveObject.current
                logger.logResponse(this@SubscriptionExecutor, params, data)
                // dataChanged cannot suspend, so the data is offered through offerSafely rather
                // than sent.
                offerSafely(data as RESPONSE)
            }
        }
        subscribeListener(this, params, liveObject, liveObjectListener)
        // Keeps the flow open until the collector cancels or the channel closes. Then it cleans
        // up, running onUnsubscribe before the listener is removed.
        awaitClose {
            onUnsubscribe()
            liveObject.removeLiveObjectListener(liveObjectListener)
            logger.logClose(this@SubscriptionExecutor, params)
        }
    }.flowOn(Dispatchers.Main)
}
