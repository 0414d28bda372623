/*
 * Adds a screen position, nudge style and container id to an HTML campaign payload, handing the
 * shared fields to the parent.
 */
package com.moengage.inapp.internal.model

import com.moengage.inapp.internal.model.style.HtmlNudgeStyle
import com.moengage.inapp.model.enums.InAppPosition

internal class HtmlNudgeCampaignPayload(
    campaignPayload: CampaignPayload,
    htmlAssets: HtmlMeta?,
    htmlPayload: String,
    val position: InAppPosition,
    val htmlNudgeStyle: HtmlNudgeStyle,
    val containerId: Int
) : HtmlCampaignPayload(campaignPayload, htmlAssets, htmlPayload) {
    override fun toString(): String {
        // Parent fields print first, via super.toString().
        return "HtmlNudgeCampaignPayload(${super.toString()}, position=$position, htmlNudgeStyle=$htmlNudgeStyle, containerId=$containerId)"
    }
}
