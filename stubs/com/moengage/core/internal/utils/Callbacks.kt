// Stand-in for the MoEngage SDK's callback helpers in com.moengage.core.internal.utils: listener
// calls go to the main thread; an instance's account meta.
package com.moengage.core.internal.utils

import com.moengage.core.internal.global.GlobalResources
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.model.AccountMeta

fun runCallback(callback: () -> Unit) {
    GlobalResources.getMainThreadHandler().post { callback() }
}

fun SdkInstance.getAccountMeta(): AccountMeta = AccountMeta(instanceMeta.instanceId)
