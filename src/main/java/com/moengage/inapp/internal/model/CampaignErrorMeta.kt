/*
 * Holds the campaign id, error code and status of one failed campaign.
 */
package com.moengage.inapp.internal.model

internal data class CampaignErrorMeta(
    val campaignId: String,
    private val message: String,
    val code: String,
    val status: Int,
)
