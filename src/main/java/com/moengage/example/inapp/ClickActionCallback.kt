/*
 * Prints each in-app click's data and passes it to the injected deep-link handler; the handler's
 * result is returned as the click callback's result.
 */
package com.moengage.example.inapp

import com.moengage.inapp.listeners.OnClickActionListener
import com.moengage.inapp.model.ClickData
import ua.ralnorex.cosmos.moengage.inapp.MoengageInAppDeeplinkHandler

class ClickActionCallback(
    private val deeplinkHandler: MoengageInAppDeeplinkHandler,
) : OnClickActionListener {

    override fun onClick(clickData: ClickData): Boolean {

        println("fifi moengage onClick() $clickData")
        return deeplinkHandler.navigateToDeepLink(clickData)
    }
}
