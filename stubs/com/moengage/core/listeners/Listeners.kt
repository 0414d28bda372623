// Stand-in for the MoEngage SDK's listener interfaces in com.moengage.core.listeners
// (AppBackgroundListener, OnLogoutCompleteListener).
package com.moengage.core.listeners

import android.content.Context
import com.moengage.core.model.AppBackgroundData
import com.moengage.core.model.LogoutData

interface AppBackgroundListener {
    fun onAppBackground(context: Context, data: AppBackgroundData)
}

interface OnLogoutCompleteListener {
    fun onLogoutComplete(data: LogoutData)
}
