/*
 * Holds one campaign's display settings, all read-only with defaults of null, zero or false, for
 * decoding from a server list.
 */
package com.fenvetro.dxmobile.cosmos.ui.campaignsv2.model

import com.fenvetro.dxmarket.client.util.TextUtils

class CampaignDataModel {
    val id: String? = null
    val imageUrl: String? = null
    val action: String? = null
    val actionUrl: String? = null
    val openTicketId: String? = null
    val contentUrl: String? = null
    val width = 0
    val height = 0
    val marginHeight = 0
    val firstLogin = false
    val firstLoginDisplay = false
    val campaignContentType: String? = null
    val delayedDisplayTime = 0
    val closeButton = false
    val closeButtonDelay = 0
    val widthPercentage = 0
    val heightPercentage = 0
    val opacity = 0
    val displayCount = 0
    val displayInterval = 0
    val campaignStartDate: Long = 0
    val duration = 0
    val priority = 0

    /**
     * Only id is consulted, through TextUtils.isEmpty, so a model with every other field set still
     * counts as empty without an id.
     */
    fun isEmpty(): Boolean {
        return TextUtils.isEmpty(id)
    }
}
