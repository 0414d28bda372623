/*
 * Holds the inputs of a user registration request.
 */
package com.moengage.core.internal.model.network.registeration

import com.moengage.core.internal.model.network.BaseRequest
import com.moengage.core.internal.model.network.data.DeviceDataPayload

/**
 * Passes the wrapped baseRequest and a fixed false flag to the BaseRequest parent constructor.
 */
data class RegisterUserRequest protected constructor(
    val baseRequest: BaseRequest,
    val requestId: String,
    val payload: DeviceDataPayload,
    val data: String,
) : BaseRequest(
    baseRequest,
    false
)
