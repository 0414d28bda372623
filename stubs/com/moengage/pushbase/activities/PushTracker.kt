// Stand-in for the MoEngage SDK's com.moengage.pushbase.activities.PushTracker: the screen a
// MoEngage notification tap opens. It hands the push payload to the registered message listener;
// when the listener does not handle the click, the app's launcher screen opens.
package com.moengage.pushbase.activities

import android.app.Activity
import android.os.Bundle
import com.moengage.pushbase.MoEPushHelper

class PushTracker : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val payload = intent.extras ?: Bundle()
        val handled = MoEPushHelper.getInstance().messageListener?.onNotificationClick(this, payload) ?: false
        if (!handled) {
            packageManager.getLaunchIntentForPackage(packageName)?.let { launchIntent ->
                startActivity(launchIntent.putExtras(payload))
            }
        }
        finish()
    }
}
