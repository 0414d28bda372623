/*
 * Extensions that collect a flow only while a lifecycle owner is at least CREATED, STARTED or
 * RESUMED, plus a factory for a shared flow that carries one-off events without replay.
 */
package co.evvalio.android_sdk.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

fun <T> Flow<T>.repeatCollectWithWhenCreated(owner: LifecycleOwner, collector: FlowCollector<T>): Job {
    return owner.lifecycleScope.launch {
        // repeatOnLifecycle cancels collection when the owner falls below the state and restarts
        // it on return, so the collector may see values again after a restart.
        owner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            collect(collector)
        }
    }
}

fun <T> Flow<T>.repeatCollectWithWhenStarted(owner: LifecycleOwner, collector: FlowCollector<T>): Job {
    return owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collect(collector)
        }
    }
}

fun <T> Flow<T>.repeatCollectWithWhenResumed(owner: LifecycleOwner, collector: FlowCollector<T>): Job {
    return owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            collect(collector)
        }
    }
}

/**
 * Values emitted with no collector are lost, one buffered slot keeps emit from suspending, and a
 * newer unread value replaces the older one.
 */
fun<T> singleEventFlow(): MutableSharedFlow<T> =
    MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST)
