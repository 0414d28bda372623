package co.evvalio.android_sdk.data.three_ds.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the three ds process response dto.
 *
 * @property aCSChallengeMandatedIndicator Value for ACSChallengeMandatedIndicator.
 * @property authResponse Value for authResponse.
 * @property aCSOperatorId Value for ACSOperatorId.
 * @property aCSReferenceNumber Value for ACSReferenceNumber.
 * @property aCSTransactionId Value for ACSTransactionId.
 * @property authenticationFlow Value for authenticationFlow.
 * @property authenticationStatus Value for authenticationStatus.
 * @property cavv Value for cavv.
 * @property dSTransactionId Value for DSTransactionId.
 * @property eci Value for eci.
 * @property mD Value for MD.
 * @property origin Value for origin.
 * @property protocolVersion Value for ProtocolVersion.
 * @property referer Value for referer.
 * @property sdkAppID Value for sdkAppID.
 * @property sdkReferenceNumber Value for sdkReferenceNumber.
 * @property sdkTransID Value for sdkTransID.
 * @property sdkType Value for sdkType.
 * @property threeDSServerTransID Value for threeDSServerTransID.
 * @property transactionStatusReason Value for transactionStatusReason.
 * @property transactionStatusReasonMessage Value for transactionStatusReasonMessage.
 */

@Serializable
data class ThreeDSProcessResponseDto(
    @SerialName("ACSChallengeMandatedIndicator") val aCSChallengeMandatedIndicator: String? = null,
    @SerialName("ACSOperatorId") val aCSOperatorId: String? = null,
    @SerialName("ACSReferenceNumber") val aCSReferenceNumber: String? = null,
    @SerialName("ACSTransactionId") val aCSTransactionId: String? = null,
    @SerialName("authentication_flow") val authenticationFlow: String? = null,
    @SerialName("authentication_status") val authenticationStatus: String? = null,
    val cavv: String? = null,
    @SerialName("DSTransactionId") val dSTransactionId: String? = null,
    val eci: String? = null,
    @SerialName("MD") val mD:String? = null,
    val origin: String? = null,
    @SerialName("ProtocolVersion") val protocolVersion: String? = null,
    val referer: String? = null,
    val sdkAppID: String? = null,
    val sdkReferenceNumber: String? = null,
    val sdkTransID: String? = null,
    val sdkType: String? = null,
    val threeDSServerTransID: String? = null,
    val transactionStatusReason: String? = null,
    val transactionStatusReasonMessage: String? = null,
    @SerialName("clientAuthResponse") val authResponse: String? = null
)
