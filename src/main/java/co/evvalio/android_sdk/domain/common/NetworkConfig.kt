/*
 * Bundles the environment URL, the mock 3DS switch and the Google Pay settings.
 */
package co.evvalio.android_sdk.domain.common

data class NetworkConfig(
    val environmentUrl: String,
    val mockThreeDS: Boolean,
    val googlePayConfig: GooglePayConfig
)
