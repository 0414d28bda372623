/*
 * Passes the given base request and the connection-close flag to the parent constructor, and adds
 * the sync payload to send.
 */
package com.moengage.pushamp.internal.model

import com.moengage.core.internal.model.network.BaseRequest

class PushAmpSyncRequest internal constructor(
    baseRequest: BaseRequest,
    val payload: PushAmpSyncPayload,
    shouldCloseConnectionAfterRequest: Boolean,
) : BaseRequest(baseRequest, shouldCloseConnectionAfterRequest)
