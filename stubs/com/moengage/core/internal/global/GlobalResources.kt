// Stand-in for the MoEngage SDK's com.moengage.core.internal.global.GlobalResources: the
// main-thread handler the SDK posts its callbacks to.
package com.moengage.core.internal.global

import android.os.Handler
import android.os.Looper

object GlobalResources {

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun getMainThreadHandler(): Handler = handler
}
