/*
 * Narrows the inherited campaignPayload to HtmlNudgeCampaignPayload and adds a position,
 * forwarding instance id, payload and container id to the parent.
 */
package com.moengage.inapp.internal.model.configmeta

import com.moengage.inapp.internal.model.HtmlNudgeCampaignPayload
import com.moengage.inapp.model.enums.InAppPosition

internal class HtmlNudgeConfigMeta(
    instanceId: String,
    val position: InAppPosition,
    override val campaignPayload: HtmlNudgeCampaignPayload,
    containerId: Int
) : HtmlInAppConfigMeta(instanceId, campaignPayload, containerId)
