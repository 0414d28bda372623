/*
 * Bundles the payload for a campaigns network call: it copies the base request through the parent
 * constructor and adds campaigns, screen name, contexts, device type and user identifiers.
 */
package com.moengage.inapp.internal.model.network

import com.moengage.core.internal.model.DeviceType
import com.moengage.core.internal.model.network.BaseRequest
import kotlinx.serialization.json.JsonObject

internal class CampaignsRequest(
    baseRequest: BaseRequest,
    val campaigns: List<CampaignRequest>,
    val screenName: String,
    val contexts: Set<String>,
    val deviceType: DeviceType,
    val userIdentifiers: JsonObject
) : BaseRequest(baseRequest)
