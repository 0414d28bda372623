// Stand-in for the MoEngage SDK's com.moengage.core.internal.executor.getThreadFactory: named
// threads for an SDK instance's pools.
package com.moengage.core.internal.executor

import com.moengage.core.internal.model.SdkInstance
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

fun getThreadFactory(name: String, sdkInstance: SdkInstance): ThreadFactory {
    val count = AtomicInteger()
    return ThreadFactory { runnable -> Thread(runnable, "$name-${count.incrementAndGet()}") }
}
