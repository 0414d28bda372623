// Stand-in for the MoEngage SDK's com.moengage.core.MoECoreHelper: keeps the listeners; a logout
// is reported to the logout listeners at once.
package com.moengage.core

import android.content.Context
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.listeners.AppBackgroundListener
import com.moengage.core.listeners.OnLogoutCompleteListener
import com.moengage.core.model.LogoutData

object MoECoreHelper {

    private val appBackgroundListeners = mutableSetOf<AppBackgroundListener>()
    private val logoutListeners = mutableSetOf<OnLogoutCompleteListener>()

    fun addAppBackgroundListener(listener: AppBackgroundListener) {
        appBackgroundListeners.add(listener)
    }

    fun addLogoutCompleteListener(listener: OnLogoutCompleteListener) {
        logoutListeners.add(listener)
    }

    /**
     * No user data is cleared before the listeners are called, unlike the MoEngage SDK.
     */
    fun logoutUser(context: Context) {
        val instance = SdkInstanceManager.getDefaultInstance() ?: return
        val data = LogoutData(instance.accountMeta)
        logoutListeners.toList().forEach { it.onLogoutComplete(data) }
    }
}
