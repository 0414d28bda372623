// Stand-in for the MoEngage SDK's com.moengage.core.internal.SdkInstanceManager: holds the default
// SDK instance made by MoEngage.initialiseDefaultInstance.
package com.moengage.core.internal

import com.moengage.core.internal.model.InstanceMeta
import com.moengage.core.internal.model.SdkInstance

object SdkInstanceManager {

    @Volatile
    private var defaultInstance: SdkInstance? = null

    internal fun initialiseDefaultInstance(appId: String) {
        defaultInstance = SdkInstance(InstanceMeta(appId, true))
    }

    fun getDefaultInstance(): SdkInstance? = defaultInstance

    fun getInstanceForAppId(appId: String): SdkInstance? =
        defaultInstance?.takeIf { it.instanceMeta.instanceId == appId }
}
