/*
 * Reacts to app, SDK tracking and user state notifications by driving universal link click
 * handling and clearing campaign data. Each of the three overrides records its input through
 * sdkInstance.d.e and then picks a path from data.b(): either it runs its private handler inline
 * or it passes that handler as a lambda to sdkInstance.e().a. The handlers reach the per-instance
 * singletons of UniversalLinkClickHandler and CampaignsCoreRepository, and always pass the
 * application context rather than the context given to the constructor. The class keeps no state
 * of its own, so the callbacks can arrive in any order.
 */
package com.moengage.campaigns.core.internal.observers

import android.content.Context
import com.moengage.campaigns.core.internal.repository.CampaignsCoreRepository
import com.moengage.campaigns.core.internal.ulink.UniversalLinkClickHandler
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.notifier.appstate.AppState
import com.moengage.core.internal.notifier.appstate.AppStateData
import com.moengage.core.internal.notifier.appstate.AppStateObserver
import com.moengage.core.internal.notifier.state.SdkTrackingState
import com.moengage.core.internal.notifier.state.SdkTrackingStateData
import com.moengage.core.internal.notifier.state.SdkTrackingStateObserver
import com.moengage.core.internal.notifier.state.UserState
import com.moengage.core.internal.notifier.state.UserStateData
import com.moengage.core.internal.notifier.state.UserStateObserver

internal class CampaignsCoreStateObserver(
    private val context: Context,
    private val sdkInstance: SdkInstance
) : AppStateObserver, SdkTrackingStateObserver, UserStateObserver {

    private val tag = "CAMPAIGNS_CORE_1.3.0_CampaignsCoreStateObserver"

    /**
     * When data.b() is true the handler is wrapped and given to sdkInstance.e().a; otherwise it
     * runs right away on the thread that delivered the callback.
     */
    override fun b(data: AppStateData) {
        sdkInstance.d.e { "$tag onStateChange() : $data" }
        if (data.b()) {
            sdkInstance.e().a { handleAppStateChange(data) }
        } else {
            handleAppStateChange(data)
        }
    }

    /**
     * Same dispatch as the app state callback, but the first log line leaves out the data; the
     * handler logs the state value instead.
     */
    override fun c(data: SdkTrackingStateData) {
        sdkInstance.d.e { "$tag onStateChange() : " }
        if (data.b()) {
            sdkInstance.e().a { handleSdkTrackingStateChange(data) }
        } else {
            handleSdkTrackingStateChange(data)
        }
    }

    /**
     * User state changes use the same inline-or-handed-off dispatch, chosen by data.b().
     */
    override fun a(data: UserStateData) {
        sdkInstance.d.e { "$tag onStateChange() : $data" }
        if (data.b()) {
            sdkInstance.e().a { handleUserStateChange(data) }
        } else {
            handleUserStateChange(data)
        }
    }

    private fun handleAppStateChange(data: AppStateData) {
        sdkInstance.d.e { "$tag handleAppStateChange() : $data" }
        when (data.c()) {
            AppState.ON_BACKGROUND -> {
                // Going to the background and coming back to the foreground each reach the same
                // per-instance click handler, so both calls work on the state kept for this
                // sdkInstance.
                UniversalLinkClickHandler.getInstance(sdkInstance).onAppBackground(
                    context.applicationContext
                )
            }

            AppState.ON_FOREGROUND -> {
                UniversalLinkClickHandler.getInstance(sdkInstance)
                    .syncUniversalLinkClickData(context.applicationContext)
            }
        }
    }

    private fun handleSdkTrackingStateChange(data: SdkTrackingStateData) {
        sdkInstance.d.e { "$tag handleSdkTrackingStateChange() : ${data.c()}" }
        when (data.c()) {
            // Disabling the SDK and opting out of data tracking both wipe local campaign data; any
            // other tracking state leaves stored data untouched and does not restore what was
            // cleared.
            SdkTrackingState.SDK_DISABLED, SdkTrackingState.DATA_TRACKING_OPTED_OUT -> {
                CampaignsCoreRepository.getInstance(sdkInstance, context).clearData()
            }

            else -> Unit
        }
    }

    private fun handleUserStateChange(data: UserStateData) {
        sdkInstance.d.e { "$tag handleUserStateChange() : $data" }
        when (data.c()) {
            // Only unregistering the user clears data; every other user state is ignored here.
            UserState.USER_UN_REGISTERED -> {
                CampaignsCoreRepository.getInstance(sdkInstance, context)
                    .clearData()
            }

            else -> Unit
        }
    }
}
