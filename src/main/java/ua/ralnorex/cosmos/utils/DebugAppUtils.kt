package ua.ralnorex.cosmos.utils

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Debug switches of the server selector: debug mode is on while the selected server is applied.
 */
object DebugAppUtils {

    @Volatile
    var isDebugMode: Boolean = false
        private set

    fun enableDebugFirebase(context: Context) {
        isDebugMode = true
        FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(true)
    }

    fun disableDebugMode() {
        isDebugMode = false
    }
}
