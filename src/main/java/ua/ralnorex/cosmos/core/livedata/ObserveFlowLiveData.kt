package ua.ralnorex.cosmos.core.livedata

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.core.progress.ProgressAware

/**
 * LiveData which collects [flow] while its lifecycle owner is resumed
 * @param flow Flow which to collect
 *
 */
class ObserveFlowLiveData<T>(
    private var flow: Flow<T>? = null,
    private val scope: CoroutineScope = GlobalScope,
    private val dispatcher: CoroutineDispatcher? = null,
    defaultValue: T? = null
) : CosmosLiveData<T>(), LifecycleObserver, ProgressAware {

    /**
     * LiveData for listeningJob state
     */
    private var progressLiveData = ProgressLiveData()
    /**
     * Job which listens for data changes
     */
    private var listeningJob: Job? = null
    /**
     * Owners observing this instance that are resumed now; one collection serves them all.
     */
    private var resumedOwners = 0

    init {
        // A null default is not stored, so peekValue throws until a value arrives.
        defaultValue?.let { setDefaultValue(it) }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Registers for resume and pause, which start and stop collection.
        owner.lifecycle.addObserver(this)
        super.observe(owner, observer)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun startListening() {
        // Only the first resumed owner starts the collection.
        if (resumedOwners++ > 0) return
        // With no flow, nothing is collected and progress stays false.
        if (flow != null) {
            listeningJob = if (dispatcher == null) {
                // Set on the calling thread before launch. In the dispatcher branch it is set
                // inside the coroutine and so is posted.
                progressLiveData.setValueIfChanged(true)
                scope.launch {
                    flow?.collect {
                        setValueIfChanged(it)
                        // Progress clears after the first element. An empty flow leaves it true
                        // until pause.
                        progressLiveData.setValueIfChanged(false)
                    }
                }
            } else {
                scope.launch(dispatcher) {
                    progressLiveData.setValueIfChanged(true)
                    flow?.collect {
                        setValueIfChanged(it)
                        progressLiveData.setValueIfChanged(false)
                    }
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun stopListening() {
        // The collection stops only when the last resumed owner pauses.
        if (resumedOwners > 0 && --resumedOwners > 0) return
        listeningJob?.let {
            if (!it.isCancelled) {
                it.cancel()
                listeningJob = null
            }
        }
        // Cleared even if the flow never emitted.
        progressLiveData.setValueIfChanged(false)
    }

}
