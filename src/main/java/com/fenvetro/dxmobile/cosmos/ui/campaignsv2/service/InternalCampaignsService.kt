/*
 * Declares the two campaign server calls: fetching allowed messages and reporting an interaction.
 */
package com.fenvetro.dxmobile.cosmos.ui.campaignsv2.service

interface InternalCampaignsService {
    fun getAllowedCampaignMessages()
    fun sendUserInteraction(clientInteractionType: String, campaignId: String)
}
