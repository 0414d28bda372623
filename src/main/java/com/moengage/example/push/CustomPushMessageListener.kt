package com.moengage.example.push

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.moengage.pushbase.push.PushMessageListener
import ua.ralnorex.cosmos.moengage.push.MoengagePushDeeplinkHandler
import ua.gartevan.cosmos.utils.logDebug

/**
 * Push listener that keeps the SDK's default handling and passes clicks to the app's deep link
 * handler.
 */
class CustomPushMessageListener(
    private val deeplinkHandler: MoengagePushDeeplinkHandler,
) : PushMessageListener() {

    /**
     * The super call runs first so the SDK's default handling still happens before the app logs.
     */
    override fun onNotificationReceived(context: Context, payload: Bundle) {

        // Called with the payload for received message.
        super.onNotificationReceived(context, payload)

        logDebug(this, "fifi moengage onNotificationReceived() Notification received $payload")
    }

    /**
     * The super call is kept so the SDK still applies its own handling of the custom action.
     */
    override fun handleCustomAction(context: Context, customAction: String) {

        // Called with the custom action provided on notification click.
        super.handleCustomAction(context, customAction)

        logDebug(this, "fifi moengage handleCustomAction() Callback for custom action.")
    }

    override fun onNotificationCleared(context: Context, extras: Bundle) {

        // Called with payload for notification that is cleared from tray.
        super.onNotificationCleared(context, extras)

        logDebug(this, "fifi moengage onNotificationCleared() Notification Cleared $extras")
    }

    /**
     * The value returned by super is discarded; the deep link handler alone decides the click
     * result.
     */
    override fun onNotificationClick(activity: Activity, payload: Bundle): Boolean {

        // Called on click of notification; the deep link is handled by the app.

        super.onNotificationClick(activity, payload)
        logDebug(this, "fifi moengage onNotificationClick() Notification clicked $payload")

        // Whatever the handler returns is what this listener reports to the SDK for the click.
        return deeplinkHandler.handlePushDeeplink(activity, payload)
    }
}
