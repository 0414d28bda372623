/*
 * Gson-mapped page of withdrawal requests; the total count and records list are nullable when
 * missing from the JSON.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests.domain

import com.google.gson.annotations.SerializedName

data class WithdrawalRequestChunkResponse(
    @SerializedName("total") val totalCount: Int?,
    @SerializedName("records") val requests: List<WithdrawalRequestModel>?,
)
