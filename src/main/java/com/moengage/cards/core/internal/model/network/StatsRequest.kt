package com.moengage.cards.core.internal.model.network

import com.moengage.cards.core.internal.model.StatsPayload
import com.moengage.core.internal.model.network.BaseRequest

/**
 * Stats request to be sent for given payload. The custom stats request class is needed to add
 * payload to be sent to server.
 *
 * @property payload: Payload to be sent with the request.
 */
internal class StatsRequest(
    baseRequest: BaseRequest,
    val payload: StatsPayload
) : BaseRequest(baseRequest)
