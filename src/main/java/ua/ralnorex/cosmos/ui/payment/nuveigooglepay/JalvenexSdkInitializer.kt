package ua.ralnorex.cosmos.ui.payment.nuveigooglepay

import android.content.Context
import com.jalvenex.mobilesdk.core.Jalvenex

object JalvenexSdkInitializer {
    @Volatile
    private var initialized = false

    fun initialize(
        context: Context,
        environment: Jalvenex.Environment
    ) {
        // The volatile read skips locking once setup has run. The second check stops two racing
        // callers from both calling Jalvenex.setup. Later calls with another environment are ignored.
        if (initialized) return
        synchronized(this) {
            if (initialized) return
            Jalvenex.setup(context.applicationContext, environment)
            initialized = true
        }
    }
}
