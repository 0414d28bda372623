/*
 * Groups eight string values into one immutable data class with value-based equality.
 */
package co.evvalio.android_sdk.domain.three_ds.model

data class ThreeDSSdkInitConfigDO(
    val license: String,
    val protocolVersion: String,
    val rid: String,
    val kid: String,
    val publicKey: String,
    val ca: String,
    val caG2: String,
    val appSignature: String
)
