/*
 * Routes user state changes delivered through a to the in-app layer. The identity states, logout
 * start and logout completion each go to a separate method on the object from
 * InAppInstanceProvider.d. Session changes go through showInAppOnSessionChangeIfRequired, which
 * branches on MoEAppStateHelper.a(). All other states are ignored.
 */
package com.moengage.inapp.internal.observers

import android.content.Context
import com.moengage.core.MoEAppStateHelper
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.notifier.state.UserState
import com.moengage.core.internal.notifier.state.UserStateData
import com.moengage.core.internal.notifier.state.UserStateObserver
import com.moengage.inapp.internal.InAppInstanceProvider
import com.moengage.inapp.internal.J
import com.moengage.inapp.internal.R
import com.moengage.inapp.internal.testinapp.TestInAppEventHelper

/**
 * This class oversees the execution of InApp, linking to user-specific events in the SDK.
 * It manages background processing when the application's user state undergoes changes.
 */
internal class InAppUserStateObserver constructor(
    private val context: Context,
    private val sdkInstance: SdkInstance
) : UserStateObserver {

    private val logTag = "InApp_9.5.0_InAppUserStateObserver"

    /**
     * This dispatch has no try/catch, unlike the session path, so an exception from A2, g2 or i2
     * reaches whoever calls a.
     */
    override fun a(data: UserStateData) {
        sdkInstance.logger.log { "$logTag onStateChange(): data: $data" }
        when (data.c()) {
            // The three identity states share one handler, and the full data object is forwarded
            // to it unchanged.
            UserState.USER_IDENTITY_SET,
            UserState.USER_UNIQUE_ID_SET,
            UserState.USER_IDENTITY_UPDATED -> {
                InAppInstanceProvider.d(sdkInstance).A2(context, data)
            }
            // Logout start passes only the context, while logout completion also forwards data.
            UserState.LOGOUT_STARTED -> {
                InAppInstanceProvider.d(sdkInstance).g2(context)
            }
            UserState.LOGOUT_COMPLETED -> {
                InAppInstanceProvider.d(sdkInstance).i2(context, data)
            }
            UserState.SESSION_CHANGED -> {
                showInAppOnSessionChangeIfRequired(context, data)
            }
            else -> {}
        }
    }

    /**
     * This method checks if the inapps are eligible for showing between the session changes.
     * Session could be either a new session is created or an existing session is extended.
     */
    private fun showInAppOnSessionChangeIfRequired(
        context: Context,
        data: UserStateData
    ) {
        try {
            sdkInstance.logger.log {
                return@log "$logTag showInAppOnSessionChangeIfRequired(): data: $data"
            }
            // This second entry logs the value of r1 on the same provider object that the other
            // handlers use.
            sdkInstance.logger.log {
                return@log "$logTag showInAppOnSessionChangeIfRequired(): data: " +
                    InAppInstanceProvider.d(sdkInstance).r1()
            }

            if (MoEAppStateHelper.a()) {
                InAppInstanceProvider.e(sdkInstance)
                    .I(InAppInstanceProvider.a(sdkInstance).w())

                sdkInstance.e().b(
                    J(
                        context,
                        sdkInstance
                    )
                )

                sdkInstance.e().b(
                    R(
                        context,
                        sdkInstance
                    )
                )
            } else {
                // The else branch sets Z2 to true, calls TestInAppEventHelper.F, and then calls u3
                // with the context. If any of these calls throws, the calls after it are skipped
                // and the failure is only logged.
                InAppInstanceProvider.d(sdkInstance).Z2(true)
                TestInAppEventHelper.F(sdkInstance)
                InAppInstanceProvider.d(sdkInstance).u3(context)
            }
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) {
                return@log "$logTag showInAppOnSessionChangeIfRequired(): "
            }
        }
    }
}
