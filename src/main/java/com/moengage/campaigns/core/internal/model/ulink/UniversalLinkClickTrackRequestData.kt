/*
 * Request that adds headers and a payload to the existing BaseRequest handed to the superclass
 * constructor.
 */
package com.moengage.campaigns.core.internal.model.ulink

import com.moengage.core.internal.model.network.BaseRequest

internal class UniversalLinkClickTrackRequestData(
    baseRequest : BaseRequest,
    val headers: Map<String, String>,
    val payload: UniversalClickTrackPayload
) : BaseRequest(baseRequest = baseRequest)
