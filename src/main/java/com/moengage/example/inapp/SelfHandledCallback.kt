/*
 * Prints the self-handled campaign data it is given, which may be null, and does nothing else.
 */
package com.moengage.example.inapp

import com.moengage.inapp.listeners.SelfHandledAvailableListener
import com.moengage.inapp.model.SelfHandledCampaignData

class SelfHandledCallback : SelfHandledAvailableListener {
    override fun onSelfHandledAvailable(data: SelfHandledCampaignData?) {

        println("fifi moengage onSelfHandledAvailable() $data")
    }
}
