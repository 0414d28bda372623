/*
 * Reacts to app state changes delivered through b. Only ON_FOREGROUND triggers work: it calls V on
 * the object from InAppInstanceProvider.i, then c2 on the object from InAppInstanceProvider.d,
 * both with the same context and SDK instance.
 */
package com.moengage.inapp.internal.observers

import android.content.Context
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.notifier.appstate.AppState
import com.moengage.core.internal.notifier.appstate.AppStateData
import com.moengage.core.internal.notifier.appstate.AppStateObserver
import com.moengage.inapp.internal.InAppInstanceProvider

/**
 * Listens to the change in the App state.
 */
internal class InAppAppStateObserver constructor(
    private val context: Context,
    private val sdkInstance: SdkInstance
) : AppStateObserver {

    private val logTag = "InApp_9.5.0_InAppAppStateObserver"

    override fun b(data: AppStateData) {
        try {
            sdkInstance.logger.log {
                return@log "$logTag onStateChange() : $data"
            }
            // Every other state falls into the empty else branch and does nothing.
            when (data.c()) {
                AppState.ON_FOREGROUND -> {
                    // If V throws, c2 is skipped for this event, because both calls sit inside one
                    // try block.
                    InAppInstanceProvider.i(context, sdkInstance).V()
                    InAppInstanceProvider.d(sdkInstance).c2(context)
                }
                else -> {}
            }
        } catch (e: Throwable) {
            // Any Throwable, errors included, is caught and logged here, so a failure never
            // propagates to whatever notifies this observer through b.
            sdkInstance.logger.log(1, e) {
                return@log "$logTag onStateChange() : "
            }
        }
    }
}
