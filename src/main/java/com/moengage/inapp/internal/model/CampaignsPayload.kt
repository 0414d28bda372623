package com.moengage.inapp.internal.model

/**
 * The out variance lets a payload of a subtype stand where CampaignsPayload<CampaignPayload> is
 * expected.
 */
internal data class CampaignsPayload<out PayloadModel : CampaignPayload>(
    val limit: Int,
    val campaigns: List<PayloadModel>, // valid campaigns
    val errorCampaigns: List<CampaignErrorMeta>, // Campaigns that have errors.
)
