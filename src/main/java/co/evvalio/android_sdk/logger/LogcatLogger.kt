/*
 * Sends each Logger level to the matching android.util.Log call under the caller's tag.
 */
package co.evvalio.android_sdk.logger

import android.util.Log
import javax.inject.Inject

/**
 * [Logger] that writes to logcat.
 */
class LogcatLogger @Inject constructor() : Logger {
    override fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    override fun warning(tag: String, message: String) {
        Log.w(tag, message)
    }

    override fun error(tag: String, message: String?, throwable: Throwable?) {
        // A null message is written as an empty string.
        Log.e(tag, message.orEmpty(), throwable)
    }
}
