/*
 * Prints the in-app data passed to the shown and dismiss callbacks to standard output, with no
 * other effect on the campaign.
 */
package com.moengage.example.inapp

import com.moengage.inapp.listeners.InAppLifeCycleListener
import com.moengage.inapp.model.InAppData
import ua.ralnorex.cosmos.moengage.inapp.MoengageInAppDeeplinkHandler

class InAppLifecycleCallbacks(
    private val deeplinkHandler: MoengageInAppDeeplinkHandler,
) : InAppLifeCycleListener {

    override fun onShown(inAppData: InAppData) {

        println("fifi moengage onShown() Data: $inAppData")
    }

    override fun onDismiss(inAppData: InAppData) {

        println("fifi moengage onDismiss() Data: $inAppData")
    }
}
