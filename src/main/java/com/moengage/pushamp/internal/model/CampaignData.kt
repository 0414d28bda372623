/*
 * Holds an untyped list of campaigns, which the getter returns unchanged.
 */
package com.moengage.pushamp.internal.model

class CampaignData(
    private val campaigns: List<*>,
) {
    fun getCampaigns(): List<*> {
        return campaigns
    }
}
