/*
 * Serializable response with two Int fields; abortTransaction is read from the JSON key
 * abort_transaction.
 */
package co.evvalio.android_sdk.data.three_ds.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ThreeDsWarningResponseDto(
    val status: Int,
    @SerialName("abort_transaction")
    val abortTransaction: Int,
)
