/*
 * Calls GeofenceModuleManager.onSdkInstanceChanged with the stored context and SDK instance each
 * time an app state change reports ON_FOREGROUND, and ignores all other states.
 */
package com.moengage.geofence.internal.observers

import android.content.Context
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.notifier.appstate.AppState
import com.moengage.core.internal.notifier.appstate.AppStateData
import com.moengage.core.internal.notifier.appstate.AppStateObserver
import com.moengage.geofence.internal.GeofenceModuleManager

internal class GeofenceAppStateObserver(
    private val context: Context,
    private val sdkInstance: SdkInstance,
) : AppStateObserver {

    private val logTag = "Geofence_5.1.0_GeofenceAppStateObserver"

    /**
     * AppStateObserver callback: any Throwable, including one thrown by the module manager, is
     * caught, so it never leaves this method.
     */
    override fun b(appStateData: AppStateData) {
        try {
            sdkInstance.d.e { "$logTag onStateChange() : $appStateData" }

            // Only ON_FOREGROUND does anything; the empty else branch makes every other value do
            // nothing.
            when (appStateData.c()) {
                AppState.ON_FOREGROUND -> GeofenceModuleManager.getInstance()
                    .onSdkInstanceChanged(context, sdkInstance)
                else -> {
                }
            }
        } catch (ex: Throwable) {
            sdkInstance.d.e(1, ex) { "$logTag onStateChange() : " }
        }
    }
}
