package co.evvalio.android_sdk.data.evvalio.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Asks the 3-D Secure endpoint for the listed lookup parameters of a transaction.
 */
@Serializable
data class FetchThreeDSParamsRequest(
    @SerialName("transactionid")
    val transaction: String,
    @SerialName("timestamp")
    val timestamp: String,
    @SerialName("lookup_params")
    val lookupParams: Collection<String>,
    @SerialName("signature")
    val signature: String,
)
