/*
 * Holds one server reply of 3-D Secure parameters, decoded from JSON with kotlinx.serialization.
 * Each field stays as raw text, and nothing here checks or converts any value, so parsing and
 * validation fall to the code that reads it.
 */
package co.evvalio.android_sdk.data.evvalio.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is a nullable String that defaults to null, so a key left out of the payload
 * decodes to null rather than failing. Properties with a SerialName are read from that exact JSON
 * key, such as ACSOperatorId or threed_channel; the rest are read from the property name itself.
 */
@Serializable
data class FetchThreeDSParamsResponse(
    @SerialName("ACSChallengeMandatedIndicator")
    val aCSChallengeMandatedIndicator: String? = null,
    @SerialName("ACSOperatorId")
    val aCSOperatorId: String? = null,
    @SerialName("ACSReferenceNumber")
    val aCSReferenceNumber: String? = null,
    @SerialName("ACSTransactionId")
    val aCSTransactionId: String? = null,
    @SerialName("AuthRequest")
    val authRequest: String? = null,
    @SerialName("authentication_flow")
    val authenticationFlow: String? = null,
    @SerialName("authentication_status")
    val authenticationStatus: String? = null,
    @SerialName("CA")
    val cA: String? = null,
    @SerialName("CA_G2")
    val cAG2: String? = null,
    val callbackUrlSDK: String? = null,
    val cardholderInformation: String? = null,
    val cavv: String? = null,
    @SerialName("DSTransactionId")
    val dSTransactionId: String? = null,
    val eci: String? = null,
    @SerialName("KID")
    val kID: String? = null,
    @SerialName("license_android")
    val licenseAndroid: String? = null,
    @SerialName("MD")
    val mD: String? = null,
    @SerialName("ProtocolVersion")
    val protocolVersion: String? = null,
    val publicKey: String? = null,
    @SerialName("RID")
    val rID: String? = null,
    val sdkAppID: String? = null,
    @SerialName("app_bundle_id")
    val appBundleId: String? = null,
    val sdkReferenceNumber: String? = null,
    val sdkTransID: String? = null,
    val threeDSServerTransID: String? = null,
    @SerialName("threed_channel")
    val threedChannel: String? = null,
    val transactionStatusReason: String? = null
)
