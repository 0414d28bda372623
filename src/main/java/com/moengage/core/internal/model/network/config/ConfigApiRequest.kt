package com.moengage.core.internal.model.network.config

import com.moengage.core.internal.model.network.BaseRequest

/**
 * A class that represents the request sent to the config API.
 *
 * @property payload The payload containing the request configuration details.
 */
class ConfigApiRequest(
    baseRequest: BaseRequest,
    val payload: ConfigPayload,
) : BaseRequest(baseRequest)
