package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.newCoroutineContext

/**
 * Operator that needs its own [CoroutineContext] when being collected.
 */
internal abstract class ChannelFlowOperator<S, T>(
    // upstream flow
    @JvmField protected val d: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    override suspend fun collect(collector: FlowCollector<T>) {
        // fast path when channel creation is not needed
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            // Same context: collect directly. Same dispatcher: collect undispatched in the new context.
            val context = currentCoroutineContext()
            // Merges the operator's context onto the collector's. If the operator adds nothing
            // new, the result equals the current context.
            val newContext = context.newCoroutineContext(this.context)
            if (newContext == context) {
                return r(collector)
            }
            // With the same dispatcher no thread hop is needed. Only the other context elements
            // change, so collection can start without dispatching.
            if (newContext[ContinuationInterceptor] == context[ContinuationInterceptor]) {
                return collectWithContextUndispatched(collector, newContext)
            }
        }
        // A real buffer capacity or a dispatcher change needs a channel between producer and
        // collector.
        super.collect(collector) // slow-path: create channel
    }

    // Runs the collection in the new context without dispatching; values are emitted in the original context
    private suspend fun collectWithContextUndispatched(collector: FlowCollector<T>, newContext: CoroutineContext) {
        // The collector is wrapped so emitted values go back to the caller's context, which
        // downstream expects to see.
        withContextUndispatched(newContext, collector.withUndispatchedContextCollector(currentCoroutineContext())) {
            r(it)
        }
    }

    // Slowest path when we are creating a channel
    override suspend fun produceImpl(scope: ProducerScope<T>) {
        // In the channel path, each value is sent into the producer scope's channel.
        r(SendingCollector(scope))
    }

    // # Specific implementations

    // Emits this operator's values into the given collector
    protected abstract suspend fun r(collector: FlowCollector<T>)

    override fun toString(): String = "$d -> ${super.toString()}"
}
