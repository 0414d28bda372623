/*
 * Holds the inputs of a user unregister request.
 */
package com.moengage.core.internal.model.network.registeration

import com.moengage.core.internal.model.network.BaseRequest

/**
 * Hands baseRequest and a fixed false flag to the parent constructor.
 */
data class UnRegisterUserRequest protected constructor(
    val baseRequest: BaseRequest,
    val requestId: String,
    val payload: UnRegisterUserPayload,
    val data: String,
): BaseRequest(
    baseRequest,
    false
)
