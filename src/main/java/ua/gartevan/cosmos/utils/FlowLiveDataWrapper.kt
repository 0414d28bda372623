/*
 * Exposes a flow as LiveData: a coroutine in the given scope collects the flow and posts each
 * value that passes doOnCollect. Collection follows the lifecycle of each owner passed to observe,
 * starting on resume and cancelled on pause. restartListening and replaceFlow cancel and relaunch
 * the collector, and replaceFlow swaps the source in between.
 */
package ua.gartevan.cosmos.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class FlowLiveDataWrapper<T>(
    private var flow: Flow<T>,
    private val scope:CoroutineScope,
    private val doOnCollect:(T)->Boolean = ::alwaysTrue
)  : MutableLiveData<T>(), LifecycleObserver {

    companion object {
        private fun alwaysTrue(e:Any?):Boolean=true
    }

    private var job: Job?=null

    fun restartListening() {
        stopListening()
        startListening()
    }

    fun replaceFlow(flow: Flow<T>) {
        stopListening()
        this.flow = flow
        startListening()
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        owner.lifecycle.addObserver(this)
        super.observe(owner, observer)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun startListening() {
        // Cancelling the previous job keeps at most one collector running.
        job?.cancel()
        job = scope.launch {

                flow.collect {
                    if (doOnCollect(it)) {
                        // postValue can be called from any thread, so this works whatever
                        // dispatcher the scope uses.
                        postValue(it)
                    }
                }

        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun stopListening() {
        job?.let {
            if (!it.isCancelled) {
                job?.cancel()
                job = null
            }
        }
    }

}
