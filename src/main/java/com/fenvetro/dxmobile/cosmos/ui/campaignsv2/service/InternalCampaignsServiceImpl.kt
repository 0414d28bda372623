/*
 * Sends campaign requests to the server as FreeFormAction calls with JSON bodies and routes the
 * replies to a view model. Fetching allowed messages sends the first-login flag, and its listener
 * posts the reply's current FreeFormResponse into the view model's allowedCampaignsResponse, so
 * observers receive it asynchronously. Reporting an interaction sends the interaction type and
 * campaign id and ignores the reply. Each call builds a fresh FreeFormAction with its own
 * FifoUIEventPerformer.
 */
package com.fenvetro.dxmobile.cosmos.ui.campaignsv2.service

import android.content.Context
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.cosmos.freeform.action.FreeFormAction
import com.fenvetro.dxmobile.cosmos.ui.campaignsv2.InternalCampaignsDataViewModel
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse
import com.fenvetro.mobtr.model.LiveObject
import org.json.JSONObject

class InternalCampaignsServiceImpl(val context: Context, val internalCampaignsDataViewModel: InternalCampaignsDataViewModel) : InternalCampaignsService {

    private fun getAllowedCampaignsBodyRequestJson(): String {
        // The context is cast to DXMarketApplication, so any other Context throws
        // ClassCastException here.
        val isFirstLogin = CosmosUtils.getFirstLoginAndReset(context as DXMarketApplication)
        val requestJson = JSONObject()
        requestJson.put("isFirstLogin", isFirstLogin)

        return requestJson.toString()
    }

    /**
     * For example, type "CLICK" and campaign id "42" give {"type":"CLICK","campaignId":"42"}.
     */
    private fun getUserInteractionsBodyRequestJson(clientInteractionType: String, campaignId: String): String {
        val requestJson = JSONObject()
        requestJson.put("type", clientInteractionType)
        requestJson.put("campaignId", campaignId)

        return requestJson.toString()
    }

    override fun getAllowedCampaignMessages() {
        FreeFormAction(AndroidActionData(context, FifoUIEventPerformer()),
                       object : SimpleLiveObjectListener() {
                           override fun dataChanged(liveObject: LiveObject?) {
                               val currentLiveObject = liveObject?.current as FreeFormResponse
                               // postValue may be called from any thread and delivers on the main
                               // thread. If several values are posted before delivery, only the
                               // latest reaches observers.
                               internalCampaignsDataViewModel.allowedCampaignsResponse.postValue(currentLiveObject)
                           }
                       })
            .setBody(getAllowedCampaignsBodyRequestJson())
            .setRequestPath("/dxmobile/getAllowedCampaignMessagesCall").execute()
    }

    override fun sendUserInteraction(clientInteractionType: String, campaignId: String) {
        FreeFormAction(AndroidActionData(context, FifoUIEventPerformer()),
                       object : SimpleLiveObjectListener() {
                           // The reply is ignored, so the caller gets no signal of success or
                           // failure.
                           override fun dataChanged(liveObject: LiveObject?) {

                           }
                       })
            .setBody(getUserInteractionsBodyRequestJson(clientInteractionType, campaignId))
            .setRequestPath("/dxmobile/auditClientCampaignInteractionCall").execute()
    }
}
