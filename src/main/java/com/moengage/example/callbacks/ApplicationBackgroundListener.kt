/*
 * Receives the app-background callback and only logs the received data through logDebug; the
 * context and data are not otherwise used.
 */
package com.moengage.example.callbacks

import android.content.Context
import com.moengage.core.listeners.AppBackgroundListener
import com.moengage.core.model.AppBackgroundData
import ua.gartevan.cosmos.utils.logDebug

class ApplicationBackgroundListener : AppBackgroundListener {

    override fun onAppBackground(context: Context, data: AppBackgroundData) {

        logDebug(this, "fifi moengage onAppBackground() $data")
    }
}
