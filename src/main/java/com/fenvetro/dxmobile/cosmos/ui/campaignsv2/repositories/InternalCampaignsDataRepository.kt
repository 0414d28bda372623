/*
 * Passes campaign calls through to a service built from the given context and view model. Neither
 * method returns data, so replies reach callers only through the view model.
 */
package com.fenvetro.dxmobile.cosmos.ui.campaignsv2.repositories

import android.content.Context
import com.fenvetro.dxmobile.cosmos.ui.campaignsv2.InternalCampaignsDataViewModel
import com.fenvetro.dxmobile.cosmos.ui.campaignsv2.service.InternalCampaignsService
import com.fenvetro.dxmobile.cosmos.ui.campaignsv2.service.InternalCampaignsServiceImpl

class InternalCampaignsDataRepository(context: Context, internalCampaignsDataViewModel: InternalCampaignsDataViewModel) {
    /**
     * The context passed in must be a DXMarketApplication, since the service casts it when
     * building the allowed-campaigns request.
     */
    private val internalCampaignsService: InternalCampaignsService = InternalCampaignsServiceImpl(context, internalCampaignsDataViewModel)

    fun getAllowedCampaignMessages() {
        return internalCampaignsService.getAllowedCampaignMessages()
    }

    fun sendUserInteraction(clientInteractionType: String, campaignId: String) {
        return internalCampaignsService.sendUserInteraction(clientInteractionType, campaignId)
    }

}
