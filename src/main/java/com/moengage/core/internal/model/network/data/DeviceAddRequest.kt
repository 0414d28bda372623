/*
 * Device-registration request: reuses a base request's settings and adds a request id plus the
 * device payload.
 */
package com.moengage.core.internal.model.network.data

import com.moengage.core.internal.model.network.BaseRequest

internal class DeviceAddRequest(
    baseRequest: BaseRequest,
    val requestId: String,
    val payload: DeviceDataPayload
) : BaseRequest(baseRequest)
