// Stand-in for the MoEngage SDK's com.moengage.pushbase.push.PushMessageListener: the callbacks of
// a MoEngage push: MoEFireBaseHelper calls onNotificationReceived, PushTracker onNotificationClick.
package com.moengage.pushbase.push

import android.app.Activity
import android.content.Context
import android.os.Bundle

open class PushMessageListener {

    open fun onNotificationReceived(context: Context, payload: Bundle) {
    }

    open fun handleCustomAction(context: Context, customAction: String) {
    }

    open fun onNotificationCleared(context: Context, extras: Bundle) {
    }

    open fun onNotificationClick(activity: Activity, payload: Bundle): Boolean = false
}
