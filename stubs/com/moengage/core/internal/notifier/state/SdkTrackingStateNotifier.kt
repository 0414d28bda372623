// Stand-in for the MoEngage SDK's com.moengage.core.internal.notifier.state.SdkTrackingStateNotifier
// and SdkTrackingStateObserver: keeps the observers and tells them when tracking is switched on or
// off.
package com.moengage.core.internal.notifier.state

import com.moengage.core.internal.model.SdkInstance
import java.util.Collections

interface SdkTrackingStateObserver {
    fun onSdkEnabled()

    fun onSdkDisabled()
}

internal class SdkTrackingStateNotifier(private val sdkInstance: SdkInstance) {

    private val observers = Collections.synchronizedSet(LinkedHashSet<SdkTrackingStateObserver>())

    fun addObserver(observer: SdkTrackingStateObserver) {
        observers.add(observer)
    }

    fun onSdkEnabled() {
        observers.toList().forEach { it.onSdkEnabled() }
    }

    fun onSdkDisabled() {
        observers.toList().forEach { it.onSdkDisabled() }
    }
}
