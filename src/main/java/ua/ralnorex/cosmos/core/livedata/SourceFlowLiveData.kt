/*
 * Collects an optional Flow while this LiveData has active observers and feeds each emitted value
 * into itself, while a companion progress LiveData is true until the first value arrives or
 * listening stops. Activation launches one collecting coroutine in the given scope, and
 * deactivation cancels it. Swapping the flow stops the old collection and restarts only when
 * observers exist. The one-shot first-result callback is re-armed on every start.
 */
package ua.ralnorex.cosmos.core.livedata

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import ua.ralnorex.cosmos.core.progress.ProgressAware

/**
 * A [CosmosLiveData] subclass that collects a Flow
 * whose values trigger LiveData updates.
 */
class SourceFlowLiveData<T>(
    private var flow: Flow<T>? = null,
    private val scope: CoroutineScope = GlobalScope,
    private val dispatcher: CoroutineDispatcher? = null,
    defaultValue: T? = null,
    private val collectAlways: Boolean = false,
    private var doOnFirstResult: ((T) -> Unit)? = null,
) : CosmosLiveData<T>(), ProgressAware {

    private var listenJob: Job? = null
    val progress = ProgressLiveData()
    private var firstResultPending = false

    init {
        defaultValue?.also(::setDefaultValue)
    }

    /**
     * The flag is set only when a callback exists, so each start fires the callback at most once.
     */
    private fun armFirstResult() {
        if (doOnFirstResult != null) firstResultPending = true
    }

    private fun onResult(value: T) {
        if (firstResultPending) {
            firstResultPending = false
            doOnFirstResult?.invoke(value)
        }
        if (collectAlways) {
            dispatchValue(value)
        } else {
            setValueIfChanged(value)
        }
        progress.setValueIfChanged(false)
    }

    override fun onActive() {
        super.onActive()
        startListening()
    }

    override fun onInactive() {
        super.onInactive()
        stopListening()
    }

    fun startListening() {
        flow?.also { flow ->
            armFirstResult()
            // Without a dispatcher, progress turns true on the caller's thread before launch; with
            // one, it turns true inside the coroutine.
            listenJob = if (dispatcher == null) {
                progress.setValueIfChanged(true)
                scope.launch {
                    // This reads the property, not the captured local, so the flow current when
                    // the coroutine runs is collected.
                    this@SourceFlowLiveData.flow?.collect(::onResult)
                }
            } else {
                scope.launch(dispatcher) {
                    progress.setValueIfChanged(true)
                    this@SourceFlowLiveData.flow?.collect(::onResult)
                }
            }
        }
    }

    fun stopListening() {
        if (listenJob?.isCancelled != true) {
            listenJob?.cancel()
            listenJob = null
        }
        progress.setValueIfChanged(false)
    }

    val progressLiveData: ProgressLiveData? get() = progress

    fun restartListening() {
        stopListening()
        startListening()
    }

    fun setFlow(ff: Flow<T>?) {
        stopListening()
        flow = ff
        // Without observers nothing starts here; the next onActive starts collecting the new flow.
        if (hasActiveObservers()) {
            startListening()
        }
    }
}
