// Stand-in for the MoEngage SDK's com.moengage.core.internal.logger.Logger (moe-android-sdk, not
// served): messages go to the platform log under the "MoEngage" tag; level 1 is an error.
package com.moengage.core.internal.logger

import android.util.Log

class Logger internal constructor() {

    fun log(logLevel: Int = LOG_LEVEL_DEBUG, tr: Throwable? = null, message: () -> String) {
        print(logLevel, tr, message)
    }

    companion object {
        const val LOG_LEVEL_ERROR = 1
        const val LOG_LEVEL_DEBUG = 4

        @JvmStatic
        fun print(logLevel: Int = LOG_LEVEL_DEBUG, tr: Throwable? = null, message: () -> String) {
            if (logLevel == LOG_LEVEL_ERROR) {
                Log.e("MoEngage", message(), tr)
            } else {
                Log.d("MoEngage", message(), tr)
            }
        }
    }
}
