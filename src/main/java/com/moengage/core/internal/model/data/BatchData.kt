/*
 * Holds an id plus a mutable report payload, retry count and retry reason.
 */
package com.moengage.core.internal.model.data

data class BatchData(
    val id: Long,
    var payload: ReportPayload,
    var retryCount: Int,
    var retryReason: String
)
