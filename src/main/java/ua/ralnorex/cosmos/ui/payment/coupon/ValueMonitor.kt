/*
 * Keeps a shared flow of arbitrary values that replays the latest one to new collectors. When the
 * buffer is full it drops the oldest value, so emitting never suspends.
 */
package ua.ralnorex.cosmos.ui.payment.coupon

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ValueMonitor(private val app: CosmosApplication, private val scope: CoroutineScope) {
    // 重放最近一个值, 缓冲满时丢弃最旧的
    private val valueEvents: MutableSharedFlow<Any> =
        MutableSharedFlow<Any>(1, 1, BufferOverflow.DROP_OLDEST)
    /**
     * A read-only view, so holders of it can collect but cannot emit.
     */
    private val valueEventsFlow: Flow<Any> = valueEvents.asSharedFlow()
}
